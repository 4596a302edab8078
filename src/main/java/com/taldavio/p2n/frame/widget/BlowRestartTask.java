/*
 * Makes the child at the view's current index visible again, undoing the hide done by the start
 * task.
 */
package com.taldavio.p2n.frame.widget;

import android.view.View;

class BlowRestartTask implements Runnable{
	final BlowView blowView;

    BlowRestartTask(BlowView blowView) {
        this.blowView = blowView;
    }

    @Override
    public void run() {
        blowView.getChildAt(blowView.index).setVisibility(View.VISIBLE);
    }
}
