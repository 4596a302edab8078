/*
 * Shows beacon devices in a recycler list. createItemViewHolder inflates the beacon row layout
 * into a BeaconHolder whatever view type is passed. bindItemViewHolder copies the device's name,
 * address, signal, major, minor, connection flag, distance and UUID into that holder's text views.
 */
package com.taldavio.p2n.xunbao.adapter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taldavio.p2n.frame.activity.BaseRecyclerAdapter;
import com.taldavio.p2n.frame.activity.BaseViewHolder;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._helper.beacon.BeaconDevice;

import java.util.List;

public class BeaconAdapter extends BaseRecyclerAdapter {

    public BeaconAdapter(Context context, List dataSet) {
        super(context, dataSet);
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int type) {
        return createBeaconHolder(parent, type);
    }

    @Override
    public void bindItemViewHolder(BaseViewHolder holder, int position) {
        // The cast holds because createItemViewHolder returns only BeaconHolder rows.
        bindBeacon((BeaconHolder) holder, position);
    }

    public void bindBeacon(BeaconHolder holder, int position) {
        // Each item in the data set must be a BeaconDevice, or this cast throws
        // ClassCastException.
        BeaconDevice device = (BeaconDevice) getItem(position);
        BluetoothDevice btDevice = device.getBluetoothDevice();

        holder.nameView.setText(device.getName());
        holder.macView.setText(btDevice.getAddress());
        holder.signalView.setText(String.valueOf(device.getRssi()));
        holder.majorView.setText(String.valueOf(device.getMajor()));
        holder.minorView.setText(String.valueOf(device.getMinor()));
        // A disconnected device leaves the cell empty rather than showing a negative label.
        holder.connView.setText(device.isConnected() ? "YES" : "");
        holder.distanceView.setText(String.valueOf(device.getDistance()));
        holder.uuidView.setText(device.getUuid());
    }

    public BeaconHolder createBeaconHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the recycler view attach the row itself, while
        // parent still supplies the layout parameters.
        View rowView = inflater.inflate(R.layout.shake_beacon_list_item, parent, false);
        return new BeaconHolder(rowView);
    }
}
