/*
 * Handles two buttons on the beacon list screen: one sets how far away a beacon may be for the
 * scanner to add it, and the other starts a scan.
 */
package com.taldavio.p2n.xunbao.center;

import android.view.View;

import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._helper.beacon.BeaconScanner;

class BeaconListClickListener implements View.OnClickListener {

    final BeaconListActivity activity;

    BeaconListClickListener(BeaconListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_scan_distance:
                try {
                    // The field is static, so the value is shared across the process and not kept
                    // on this screen; "-5" parses and is stored as well.
                    BeaconScanner.maxAddDistance = Integer.valueOf(activity.scanDistanceEdit.getText().toString());
                } catch (NumberFormatException notANumber) {
                    // an empty field, or a number too long for an int, leaves the distance as it is
                }
                break;
            case R.id.btn_scan:
                // Other view ids reach no case and are ignored.
                BeaconScanner.getInstance().startScan();
                break;
        }
    }
}
