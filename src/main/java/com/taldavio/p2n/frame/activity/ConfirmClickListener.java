/*
 * Turns a plain View click into a ButtonClickListener call, passing the ConfirmDialog so the
 * callback can dismiss or read it.
 */
package com.taldavio.p2n.frame.activity;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

    final ConfirmDialog dialog;
    final ButtonClickListener listener;


    ConfirmClickListener(ConfirmDialog dialog, ButtonClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(dialog,v);
    }
}
