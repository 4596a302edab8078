/*
 * Reacts to each adapter state broadcast. While the adapter is enabled, it restarts scanning.
 * Otherwise it stops scanning and, if any beacons were known, reports them all removed to
 * LocalTaskManager and listeners.
 */
package com.taldavio.p2n.xunbao._helper.beacon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

@SuppressWarnings("ALL")
class BluetoothStateReceiver extends BroadcastReceiver {

	final BeaconScanner scanner;

	BluetoothStateReceiver(BeaconScanner scanner) {
		this.scanner = scanner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (scanner.adapter.isEnabled()) {
			scanner.startScan();
		} else {
			scanner.stopScan();
			if(scanner.devices.size()!=0){
				// Clears before notifying; onBeaconRemoved clears again and tells listeners
				// all beacons were removed.
				scanner.devices.clear();
				scanner.onBeaconRemoved(true,null);
			}

		}
	}
}
