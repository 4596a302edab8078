package com.taldavio.p2n.frame.widget.indicator;

import android.view.MotionEvent;
import android.view.View;

import com.taldavio.p2n.frame.util.Logger;
import com.taldavio.p2n.frame.util.MainThreadHandler;

/**
 * Pauses auto-play on press, and restarts the 3 s countdown on release or cancel.
 */
class AutoPlayTouchListener implements View.OnTouchListener {

    final IndicatorView view;

    AutoPlayTouchListener(IndicatorView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Logger.debug(view.tag, "onTouch() called with: " + "v = [" + v + "], event = [" + event + "]");
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            MainThreadHandler.cancelByTag(view.tag);
        } else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Posting under the same tag lets the next press cancel it.
            MainThreadHandler.postDelayedByTag(view.tag, new AutoPlayRunnable(view), 3000);
        }
        //return true就是废了
        return false;
    }

}
