/*
 * Sends both data-change and invalidation notifications to the pager's onAdapterDataChanged and
 * handles the two the same way.
 */
package com.taldavio.p2n.frame.widget;

import android.database.DataSetObserver;

class LoopDataObserver extends DataSetObserver {
	final LoopViewPager loopPager;

    LoopDataObserver(LoopViewPager loopPager) {
        this.loopPager = loopPager;
    }

    @Override
    public void onChanged() {
        loopPager.onAdapterDataChanged();
    }

    @Override
    public void onInvalidated() {
        loopPager.onAdapterDataChanged();
    }
}
