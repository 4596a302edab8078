/*
 * Shows FlyAnimator's flying view while an animation runs, then hides it and loads imageUrl into
 * the anchor view through ImageLoaders.displayPropThumb.
 */
package com.taldavio.p2n.xunbao._helper;

import android.animation.Animator;
import android.view.View;

import com.taldavio.p2n.frame.image.ImageLoaders;

class VisibilityAnimatorListener implements Animator.AnimatorListener {

    final FlyAnimator owner;

    VisibilityAnimatorListener(FlyAnimator owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        owner.flyingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.flyingView.setVisibility(View.GONE);
        ImageLoaders.displayPropThumb(owner.imageUrl, owner.anchorView);
    }

    /**
     * Android calls onAnimationEnd after onAnimationCancel as well, so a cancelled flight still
     * loads the anchor image.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
        owner.flyingView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {}

}
