/*
 * Removes the flying image copy from its overlay when its animation ends, so a played animation
 * does not leave an ImageView behind in the overlay. The start, cancel and repeat callbacks do
 * nothing.
 */
package com.taldavio.p2n.xunbao._helper.integral;

import android.animation.Animator;
import android.widget.ImageView;

class IntegralAnimListener implements Animator.AnimatorListener {
    final IntegralAnimView parent;
    final ImageView image;

    IntegralAnimListener(IntegralAnimView parent, ImageView image) {
        this.parent = parent;
        this.image = image;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The parent overlay and this image were paired when the listener was built for that one
        // animation.
        parent.removeView(image);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
