package com.taldavio.p2n.xunbao._helper.beacon;

import android.os.SystemClock;

import java.util.Iterator;

class ScanLoopTask implements Runnable {
	final BeaconScanner scanner;

	ScanLoopTask(BeaconScanner scanner) {
		this.scanner = scanner;
	}

	@Override
	public void run() {
		// Every 10 s it removes devices unseen for 60 s, using uptimeMillis to match setLastSeen,
		// then restarts scanning; stop() ends it.
		while (scanner.keepLooping()) {
			synchronized (scanner.devices) {
				Iterator<BeaconDevice> it = scanner.devices.iterator();
				while (it.hasNext()) {
					BeaconDevice beaconDevice = it.next();
					long time = SystemClock.uptimeMillis() - beaconDevice.getLastSeen();
					if (time > 60000) {
						it.remove();
					}
				}
			}
			scanner.startScan();
			scanner.awaitNextPrune();
		}
	}
}
