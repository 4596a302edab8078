/*
 * When run, sets the pager's scroll state to 0 and then calls populate on it.
 */
package com.taldavio.p2n.frame.widget.viewpager;

class CompleteScrollRunnable implements Runnable {

    final VerticalViewPager pager;

    CompleteScrollRunnable(VerticalViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        pager.setScrollState(0);
        pager.populate();
    }

}
