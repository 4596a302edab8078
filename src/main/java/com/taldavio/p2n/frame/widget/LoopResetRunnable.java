/*
 * Sets the pager's scroll state to 0 first, then resets its position.
 */
package com.taldavio.p2n.frame.widget;

class LoopResetRunnable implements Runnable{
	final LoopViewPager loopPager;

    LoopResetRunnable(LoopViewPager loopPager) {
        this.loopPager = loopPager;
    }

    @Override
    public void run() {
        loopPager.setScrollState(0);
        loopPager.resetPosition();
    }
}
