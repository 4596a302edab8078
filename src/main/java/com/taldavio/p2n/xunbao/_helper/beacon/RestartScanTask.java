/*
 * Runnable posted after a failed scan start to call startScan again.
 */
package com.taldavio.p2n.xunbao._helper.beacon;

class RestartScanTask implements Runnable {
	final BeaconScanner scanner;

	RestartScanTask(BeaconScanner scanner) {
		this.scanner = scanner;
	}

	@Override
	public void run() {
		scanner.startScan();
	}
}
