package com.taldavio.p2n.frame.listener;

import android.view.View;

public class KeyboardVisibilityListener implements View.OnLayoutChangeListener {

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int oldHeight = oldBottom - oldTop;
        // A height gain of more than 200 px over a nonzero previous height counts as shown; for
        // example 1000 to 1300 is shown, 1000 to 1150 is hidden.
        if (oldHeight == 0 || ((bottom - top) - oldHeight <= 200)) {
            onKeyboardHidden();
        } else {
            onKeyboardShown();
        }
    }

    protected void onKeyboardShown() {
    }

    protected void onKeyboardHidden() {
    }
}
