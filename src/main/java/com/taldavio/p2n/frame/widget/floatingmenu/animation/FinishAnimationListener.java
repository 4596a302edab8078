package com.taldavio.p2n.frame.widget.floatingmenu.animation;

import android.animation.Animator;

import com.taldavio.p2n.frame.widget.floatingmenu.MenuItem;

/**
 * Hands an item to finishAnimation once its animation stops, so the view is reset and moved to its
 * resting position.
 */
public class FinishAnimationListener implements Animator.AnimatorListener {

    final FlyMenuAnimationHandler owner;

    private MenuItem item;

    private MenuAnimationState state;

    public FinishAnimationListener(FlyMenuAnimationHandler owner, MenuItem item, MenuAnimationState state) {
        this.owner = owner;
        this.item = item;
        this.state = state;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.finishAnimation(item, state);
    }

    /**
     * A cancel is handled like an end, so a cancelled item still gets its final margins.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
        owner.finishAnimation(item, state);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

}
