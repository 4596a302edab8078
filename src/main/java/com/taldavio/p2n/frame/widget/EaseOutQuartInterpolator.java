package com.taldavio.p2n.frame.widget;

import android.view.animation.Interpolator;

final class EaseOutQuartInterpolator implements Interpolator {
	/**
	 * Computes 1 - (1 - t)^4, so t 0.5 gives 0.9375.
	 */
	public float getInterpolation(float t) {
		float f1 = t - 1.0F;
		return f1 * (f1 * f1 * f1 * f1) + 1.0F;
	}
}
