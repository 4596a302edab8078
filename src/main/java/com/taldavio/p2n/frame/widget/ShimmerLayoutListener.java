/*
 * After each global layout, it rebuilds the shimmer mask, then starts the animation if autoStart
 * is set or the shimmer had been started before the rebuild.
 */
package com.taldavio.p2n.frame.widget;

import android.view.ViewTreeObserver;

class ShimmerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final ShimmerFrameLayout shimmerLayout;

    ShimmerLayoutListener(ShimmerFrameLayout shimmerLayout) {
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public void onGlobalLayout() {
        // Read the started state before the mask is rebuilt
        final boolean startShimmer = shimmerLayout.wasStarted;
        shimmerLayout.updateMask();
        if (shimmerLayout.autoStart || startShimmer) {
        	shimmerLayout.startShimmerAnimation();
        }
    }
}
