/*
 * Holds the eight text views of one beacon row, looked up by id once when the holder is built, so
 * binding a recycled row only sets text.
 */
package com.taldavio.p2n.xunbao.adapter;

import android.view.View;
import android.widget.TextView;

import com.taldavio.p2n.frame.activity.BaseViewHolder;
import com.taldavio.p2n.xunbao.R;

class BeaconHolder extends BaseViewHolder {
    TextView nameView;
    TextView macView;
    TextView signalView;
    TextView majorView;
    TextView minorView;
    TextView connView;
    TextView distanceView;
    TextView uuidView;

    public BeaconHolder(View itemView) {
        super(itemView);
        // Runs inside the constructor, so every field is set before the adapter binds the row.
        // Each view found must be a TextView, or its cast fails.
        bindViews();
    }

    private void bindViews() {
        nameView = (TextView) getView(R.id.tv_beacon_name);
        macView = (TextView) getView(R.id.tv_beacon_mac);
        signalView = (TextView) getView(R.id.tv_beacon_signal);
        majorView = (TextView) getView(R.id.tv_beacon_major);
        minorView = (TextView) getView(R.id.tv_beacon_minor);
        connView = (TextView) getView(R.id.tv_beacon_conn);
        distanceView = (TextView) getView(R.id.tv_beacon_distance);
        uuidView = (TextView) getView(R.id.tv_beacon_uuid);
    }
}
