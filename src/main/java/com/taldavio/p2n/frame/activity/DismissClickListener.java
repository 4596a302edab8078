/*
 * Click listener that dismisses its BaseDialog; it serves as the outside-tap handler.
 */
package com.taldavio.p2n.frame.activity;

import android.view.View;

class DismissClickListener implements android.view.View.OnClickListener {

    final BaseDialog dialog;

    DismissClickListener(BaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
