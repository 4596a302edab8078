/*
 * Scrolls the auction form's scroll view fully down with FOCUS_DOWN each time the keyboard
 * listener reports the keyboard hidden.
 */
package com.taldavio.p2n.xunbao.treasure;

import android.widget.ScrollView;

import com.taldavio.p2n.frame.listener.KeyboardVisibilityListener;

class ScrollToBottomTask extends KeyboardVisibilityListener {
    final AuctionAddActivity activity;
    final ScrollView scrollView;
    ScrollToBottomTask(AuctionAddActivity activity, ScrollView scrollView) {
        this.activity = activity;
        this.scrollView = scrollView;
    }

    @Override
    protected void onKeyboardHidden() {
        scrollView.fullScroll(android.view.View.FOCUS_DOWN);
    }
}
