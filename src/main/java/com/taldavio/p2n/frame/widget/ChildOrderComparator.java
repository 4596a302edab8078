/*
 * Orders pager children so non-decor views come before decor views, and within each group by
 * ascending position.
 */
package com.taldavio.p2n.frame.widget;

import android.view.View;

import java.util.Comparator;

class ChildOrderComparator implements Comparator {
    public int compareChildren (final View a, final View b) {
        final LoopViewPager.LayoutParams lpa = (LoopViewPager.LayoutParams) a.getLayoutParams();
        final LoopViewPager.LayoutParams lpb = (LoopViewPager.LayoutParams) b.getLayoutParams();
        if (lpa.isDecor != lpb.isDecor) {
            return lpa.isDecor ? 1 : -1;
        }
        // With positions 2 and 5 this returns -3, so the view at 2 sorts first.
        return lpa.position - lpb.position;
    }

	@Override
	public int compare(Object first, Object second) {
		return compareChildren((View) first, (View) second);
	}
}
