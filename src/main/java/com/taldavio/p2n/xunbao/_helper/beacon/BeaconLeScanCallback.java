/*
 * Handles each LE scan result while the scanner's scanning flag is set. Only results whose parsed
 * service data starts with F0FF and whose device has a name count, and their rssi becomes a
 * distance that decides admission and removal. Accepted results refresh the device's time, rssi
 * and distance, re-sort the shared list and notify listeners.
 */
package com.taldavio.p2n.xunbao._helper.beacon;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.SystemClock;

import java.util.Collections;

@SuppressWarnings("ALL")
class BeaconLeScanCallback implements BluetoothAdapter.LeScanCallback {
	final BeaconScanner scanner;

	BeaconLeScanCallback(BeaconScanner scanner) {
		this.scanner = scanner;
	}

	@Override
	public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
		if (scanner.scanning) {
			String scanString = BeaconUtils.parseServiceData(scanRecord);
			if (scanString.startsWith("F0FF") && device.getName() != null) {
				double distance = BeaconUtils.rssiToDistance(rssi);
				BeaconDevice beaconDevice = scanner.findDevice(device);
				long now = SystemClock.uptimeMillis();
				if (beaconDevice == null) {
					// With the defaults, a new beacon at 30 is ignored, a known one at 30 stays,
					// and a known one at 55 is removed.
					if (distance <= BeaconScanner.maxAddDistance) {// only add devices within range
						beaconDevice = new BeaconDevice();
						beaconDevice.setBluetoothDevice(device);
						beaconDevice.setName(device.getName());
						beaconDevice.setConnected(true);
						beaconDevice.setServiceData(scanString);
						beaconDevice.setUuid(BeaconUtils.parseUuid(scanRecord));
						scanner.onBeaconFound(beaconDevice);
					} else {
						return;
					}
				} else {
					// known devices that move too far away are removed
					if (distance > BeaconScanner.maxKeepDistance) {
						scanner.onBeaconRemoved(false, beaconDevice);
						return;
					}
				}
				beaconDevice.setLastSeen(now);
				beaconDevice.setRssi(rssi);
				beaconDevice.setDistance(distance);
				// Sorted while holding the list's lock; compareTo puts the strongest rssi first.
				synchronized (scanner.devices) {
					Collections.sort(scanner.devices);
				}
				scanner.onBeaconsUpdated();
			}
		}
	}
}
