/*
 * Receives ShakeDetector's onShake call each time a shake is detected.
 */
package com.taldavio.p2n.xunbao._helper;

public interface ShakeListener {

	void onShake();
}
