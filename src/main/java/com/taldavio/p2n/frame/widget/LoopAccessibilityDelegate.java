/*
 * Supplies accessibility information for a LoopViewPager and carries out scroll-forward and
 * scroll-backward requests. Node and event data name the class as LoopViewPager and report whether
 * the adapter has more than one real page; scroll events also carry the real page count and
 * current item. Scroll actions are accepted only when the pager can scroll in that direction, and
 * each one moves currentItem by exactly one.
 */
package com.taldavio.p2n.frame.widget;

import android.os.Bundle;
import android.support.v4.view.a_2;
import android.support.v4.view.a.am;
import android.support.v4.view.a.g;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

class LoopAccessibilityDelegate extends a_2{
	final LoopViewPager loopPager;

    LoopAccessibilityDelegate(LoopViewPager loopPager) {
        this.loopPager = loopPager;
    }

    /**
     * False when there is no adapter or when it reports one or zero real pages.
     */
    private boolean hasMultiplePages() {
        return loopPager.adapter != null && loopPager.adapter.getRealCount() > 1;
    }

    @Override
    public void a(View host, g info) {
        super.a(host, info);
        info.b(LoopViewPager.class.getName());
        info.i(hasMultiplePages());

        // Actions are advertised only for directions the pager can scroll right now, matching the
        // checks in the action handler below.
        if (loopPager.canScrollHorizontally(1)) {
            info.a(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
        }
        if (loopPager.canScrollHorizontally(-1)) {
            info.a(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD);
        }
    }

    @Override
    public void a(View host, AccessibilityEvent event) {
        super.a(host, event);
        event.setClassName(LoopViewPager.class.getName());
        am record = new am(event);
        record.a(hasMultiplePages());
        if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_SCROLLED && loopPager.adapter != null) {
            record.a(loopPager.adapter.getRealCount());
            record.b(loopPager.currentItem);
            record.c(loopPager.currentItem);
        }
    }

    @Override
    public boolean a(View host, int action, Bundle args) {
        // When the superclass call returns true, no scrolling is attempted here.
        if (super.a(host, action, args)) {
            return true;
        }

        switch (action) {
            // A scroll that cannot be performed returns false, so the request counts as not
            // handled.
            case AccessibilityNodeInfo.ACTION_SCROLL_FORWARD: {
                if (loopPager.canScrollHorizontally(1)) {
                    loopPager.setCurrentItem(loopPager.currentItem + 1);
                    return true;
                }
            } return false;
            case AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD: {
                if (loopPager.canScrollHorizontally(-1)) {
                    loopPager.setCurrentItem(loopPager.currentItem - 1);
                    return true;
                }
            } return false;
        }

        return false;
    }
}
