/*
 * Returning true marks every touch event as handled, so the view passes none on.
 */
package com.taldavio.p2n.frame.listener;

import android.view.MotionEvent;
import android.view.View;

public class ConsumeTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
