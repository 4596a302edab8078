package com.taldavio.p2n.frame.listener;

import android.view.View;

public class KeyboardVisibilityListener implements View.OnLayoutChangeListener {

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int oldHeight = oldBottom - oldTop;
        // The keyboard shrinks the resized layout: a height loss of more than 200 px from a nonzero
        // previous height counts as shown; for example 1300 to 1000 is shown, 1150 to 1000 is hidden.
        if (oldHeight == 0 || (oldHeight - (bottom - top) <= 200)) {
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
