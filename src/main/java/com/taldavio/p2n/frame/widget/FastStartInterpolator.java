/*
 * Runs the accelerate-decelerate curve over the first half of the input and holds 1 from input 0.5
 * on.
 */
package com.taldavio.p2n.frame.widget;

import android.view.animation.AccelerateDecelerateInterpolator;

class FastStartInterpolator extends AccelerateDecelerateInterpolator {
	@Override
	public float getInterpolation(float input) {
		input = 2 * input;
		return super.getInterpolation(Math.min(1f, input));
	}
}
