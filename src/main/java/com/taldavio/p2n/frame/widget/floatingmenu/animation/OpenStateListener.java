package com.taldavio.p2n.frame.widget.floatingmenu.animation;

import android.animation.Animator;

/**
 * Mirrors one animator into the handler's open flag: true on start or repeat, false on end or
 * cancel.
 */
public class OpenStateListener implements Animator.AnimatorListener {

    final MenuAnimationHandler handler;

    public OpenStateListener(MenuAnimationHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onAnimationStart(Animator animator) {

        handler.setOpen(true);

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        handler.setOpen(false);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        handler.setOpen(false);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        handler.setOpen(true);
    }

}
