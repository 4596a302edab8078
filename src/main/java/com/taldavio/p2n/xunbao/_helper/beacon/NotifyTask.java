/*
 * Runnable posted to the main thread so the scanner notifies its listeners there.
 */
package com.taldavio.p2n.xunbao._helper.beacon;

@SuppressWarnings("ALL")
class NotifyTask implements Runnable {
	final BeaconScanner scanner;

	NotifyTask(BeaconScanner scanner) {
		this.scanner = scanner;
	}

	@Override
	public void run() {
		scanner.notifyListeners();
	}
}
