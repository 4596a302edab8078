/*
 * Click listener that forwards a click to the held BaseActivity's onBackPressed, used for the
 * title bar back arrow.
 */
package com.taldavio.p2n.frame.activity;

import android.view.View;

class BackClickListener implements android.view.View.OnClickListener {

   final BaseActivity activity;

    BackClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
       activity.onBackPressed();
    }
}
