/*
 * Quintic ease-out curve (input − 1)^5 + 1: input 0 gives 0, 0.5 gives 0.96875, and 1 gives 1.
 */
package com.taldavio.p2n.frame.widget.viewpager;

import android.view.animation.Interpolator;

final class QuintEaseOutInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        float t = input - 1.0f;
        return t * (t * t * t * t) + 1;
    }

}
