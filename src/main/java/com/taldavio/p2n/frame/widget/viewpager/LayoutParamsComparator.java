/*
 * Sorts child views so that non-decor views come before decor ones, each group in ascending
 * position order; every view must carry VerticalViewPager.LayoutParams or the cast throws.
 */
package com.taldavio.p2n.frame.widget.viewpager;

import android.view.View;

import java.util.Comparator;

class LayoutParamsComparator implements Comparator<View> {

    @Override
    public int compare(View lhs, View rhs) {
        final VerticalViewPager.LayoutParams llp = (VerticalViewPager.LayoutParams) lhs.getLayoutParams();
        final VerticalViewPager.LayoutParams rlp = (VerticalViewPager.LayoutParams) rhs.getLayoutParams();
        if (llp.isDecor != rlp.isDecor) {
            return llp.isDecor ? 1 : -1;
        }
        return llp.position - rlp.position;
    }

}
