/*
 * Advances the view's scroller by one step, scrolls vertically to its current Y, and reposts
 * itself on the view until the scroller finishes.
 */
package com.taldavio.p2n.frame.widget;

class OverScrollFlingRunner implements Runnable {
	final OverScrollView overScrollView;

    OverScrollFlingRunner(OverScrollView overScrollView) {
        this.overScrollView = overScrollView;
    }

    @Override
    public void run() {
        overScrollView.scroller.computeScrollOffset();
        overScrollView.scrollTo(0, overScrollView.scroller.getCurrY());
        if (!overScrollView.scroller.isFinished()) {
            overScrollView.post(this);
        }
    }
}
