/*
 * Routes both onChanged and onInvalidated to the pager's dataSetChanged, so the pager reacts to a
 * data change and an invalidation in the same way.
 */
package com.taldavio.p2n.frame.widget.viewpager;

import android.database.DataSetObserver;

class PagerDataSetObserver extends DataSetObserver {

    final VerticalViewPager pager;

    PagerDataSetObserver(VerticalViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onChanged() {
        pager.dataSetChanged();
    }

    @Override
    public void onInvalidated() {
        pager.dataSetChanged();
    }

}
