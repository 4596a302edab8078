package com.taldavio.p2n.frame.widget;

import android.view.View;

import com.taldavio.p2n.frame.util.MainThreadHandler;

class BlowStartTask implements Runnable{
	final BlowView blowView;

    BlowStartTask(BlowView blowView) {
        this.blowView = blowView;
    }

    /**
     * Hides a random child, shows it again after 300 ms and reruns itself within 300 to 2999 ms, so
     * the hidden child is shown before the next one is picked. With no children, nextInt throws.
     */
    @Override
    public void run() {
        int childCount = blowView.getChildCount();
        blowView.index = blowView.random.nextInt(childCount);
        blowView.getChildAt(blowView.index).setVisibility(View.GONE);
        MainThreadHandler.postDelayedByTag(blowView.tag, blowView.restartTask, 300L);
        MainThreadHandler.postDelayedByTag(blowView.tag, this, 300 + blowView.random.nextInt(2700));
    }
}
