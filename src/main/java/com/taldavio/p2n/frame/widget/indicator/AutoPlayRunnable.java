package com.taldavio.p2n.frame.widget.indicator;

import com.taldavio.p2n.frame.util.MainThreadHandler;

class AutoPlayRunnable implements Runnable {

    final IndicatorView view;

    AutoPlayRunnable(IndicatorView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // Reschedules itself, then advances one page with wrap-around; with count 3, page 2 goes
        // to 0.
        MainThreadHandler.postDelayedByTag(view.tag, this, 3000);
        view.viewPager.setCurrentItem((view.viewPager.getCurrentItem() + 1) % view.count);
    }

}
