/*
 * Accessibility delegate that reports the vertical pager under the ViewPager class name and lets
 * accessibility services move it one page at a time. Each of its three overrides calls the
 * superclass first and then adds pager data, reading adapter, currentItem and canScroll directly
 * from the pager it was built with.
 */
package com.taldavio.p2n.frame.widget.viewpager;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.a.am;
import android.support.v4.view.a.g;
import android.support.v4.view.a_2;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

class PagerAccessibilityDelegate extends a_2 {

    final VerticalViewPager pager;

    PagerAccessibilityDelegate(VerticalViewPager pager) {
        this.pager = pager;
    }

    /**
     * True only when an adapter is set and its b() is above 1; a null adapter gives false.
     */
    private boolean canScrollPages() {
        return pager.adapter != null && pager.adapter.b() > 1;
    }

    @Override
    public void a(View host, g info) {
        super.a(host, info);
        info.b(ViewPager.class.getName());
        info.i(canScrollPages());
        if (pager.canScroll(1)) {
            info.a(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
        }
        if (pager.canScroll(-1)) {
            info.a(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD);
        }
    }

    @Override
    public void a(View host, AccessibilityEvent event) {
        super.a(host, event);
        event.setClassName(ViewPager.class.getName());
        am record = new am(event);
        record.a(canScrollPages());
        // The adapter's b() value and currentItem are put on the record only for scroll events and
        // only when an adapter is set; currentItem is passed to both b and c.
        if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_SCROLLED) {
            if (pager.adapter != null) {
                record.a(pager.adapter.b());
                record.b(pager.currentItem);
                record.c(pager.currentItem);
            }
        }
    }

    @Override
    public boolean a(View host, int action, Bundle args) {
        // A true result from the superclass means the action was already handled, so the pager is
        // not moved.
        if (super.a(host, action, args)) {
            return true;
        }

        switch (action) {
            // Each scroll action moves exactly one page and returns true only when canScroll
            // allows that direction; any other action returns false.
            case AccessibilityNodeInfo.ACTION_SCROLL_FORWARD: {
                if (pager.canScroll(1)) {
                    pager.setCurrentItem(pager.currentItem + 1);
                    return true;
                }
            }
            return false;
            case AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD: {
                if (pager.canScroll(-1)) {
                    pager.setCurrentItem(pager.currentItem - 1);
                    return true;
                }
            }
            return false;
        }

        return false;
    }

}
