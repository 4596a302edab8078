/*
 * Moves the shimmer mask on each animation frame by interpolating linearly between the mask's
 * start and end offsets.
 */
package com.taldavio.p2n.frame.widget;

import android.animation.ValueAnimator;

class ShimmerAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
	final ShimmerFrameLayout shimmerLayout;
	ShimmerAnimatorListener(ShimmerFrameLayout shimmerLayout) {
		this.shimmerLayout = shimmerLayout;
	}
	@Override
    public void onAnimationUpdate(final ValueAnimator valueAnimator) {
        // Clamped to the range 0 to 1, so an overshooting value never moves the mask past its end
        // points.
        float progress = Math.max(0f, Math.min(1f, (Float) valueAnimator.getAnimatedValue()));
        // With startX -100, endX 300 and progress 0.25 the X offset is 0; the int cast truncates
        // toward zero.
        shimmerLayout.setMaskOffsetX((int) (shimmerLayout.maskParams.startX * (1 - progress) + shimmerLayout.maskParams.endX * progress));
        shimmerLayout.setMaskOffsetY((int) (shimmerLayout.maskParams.startY * (1 - progress) + shimmerLayout.maskParams.endY * progress));
    }
	
}
