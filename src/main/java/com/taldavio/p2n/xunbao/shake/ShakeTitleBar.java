package com.taldavio.p2n.xunbao.shake;

import android.view.MotionEvent;
import android.view.View;

/**
 * The shake screen's title bar (back and the page tabs). A result page covers the whole screen;
 * a stand-in view of the title bar's size at its top lets the title bar under it still be used.
 */
class ShakeTitleBar implements View.OnTouchListener {
    private final View bar;

    ShakeTitleBar(View bar) {
        this.bar = bar;
    }

    /**
     * Touches on the stand-in go to the title bar, which lies at the same place below it.
     */
    void attachView(View view) {
        view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return bar.dispatchTouchEvent(event);
    }
}
