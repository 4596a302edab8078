package com.taldavio.p2n.frame.widget.floatingmenu.animation;

import android.animation.Animator;

/**
 * Mirrors one animator into the handler's animating flag: true on start or repeat, false on end or
 * cancel.
 */
public class AnimationStateListener implements Animator.AnimatorListener {

    final MenuAnimationHandler handler;

    public AnimationStateListener(MenuAnimationHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onAnimationStart(Animator animator) {

        handler.setAnimating(true);

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        handler.setAnimating(false);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        handler.setAnimating(false);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        handler.setAnimating(true);
    }

}
