/*
 * Moves the pager forward one page and wraps after the last one, so with 3 pages index 2 becomes
 * 0, then has the pager schedule the next run.
 */
package com.taldavio.p2n.frame.widget;

class AutoScrollTask implements Runnable {
	final AutoScrollViewPager pager;

    AutoScrollTask(AutoScrollViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        pager.setCurrentItem((pager.getCurrentItem() + 1) % pager.getAdapter().getCount());
        pager.postNextScroll();
    }
}
