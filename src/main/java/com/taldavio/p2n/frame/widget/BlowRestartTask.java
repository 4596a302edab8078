package com.taldavio.p2n.frame.widget;

import android.view.View;

class BlowRestartTask implements Runnable{
	final BlowView blowView;

    BlowRestartTask(BlowView blowView) {
        this.blowView = blowView;
    }

    @Override
    public void run() {
        // The index is read when this runs, not when it was posted.
        View blowView1 = blowView.getChildAt(blowView.index);
        blowView1.setVisibility(View.VISIBLE);
    }
}
