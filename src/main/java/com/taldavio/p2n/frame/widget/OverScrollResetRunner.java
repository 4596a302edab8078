/*
 * Sets the vertical scroll in one jump with no animation, and always resets the horizontal scroll
 * to 0.
 */
package com.taldavio.p2n.frame.widget;

/**
 * 滚动回内容视图的顶部内边距处.
 */
class OverScrollResetRunner implements Runnable{
	final OverScrollView overScrollView;

    OverScrollResetRunner(OverScrollView overScrollView) {
        this.overScrollView = overScrollView;
    }

    @Override
    public void run() {
        overScrollView.scrollTo(0, overScrollView.content.getPaddingTop());
    }
}
