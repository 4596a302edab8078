package com.taldavio.p2n.xunbao._helper.useprop;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

class PropAnimListener implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {
    final UserPropAnimView owner;
    private View flyView;
    private float scale;

    public PropAnimListener(UserPropAnimView owner, View flyView, Rect sourceRect, Rect targetRect) {
        this.owner = owner;
        this.flyView = flyView;
        // Ratio of target to source width, for example 60/120 gives 0.5. A zero-width source gives
        // infinity.
        this.scale = (float) targetRect.width() / sourceRect.width();
    }

    @Override public void onAnimationStart(Animator animation) {
        flyView.setVisibility(View.VISIBLE);
    }

    /**
     * Clearing owner.animator lets cancelAnimation skip a finished animator.
     */
    @Override public void onAnimationEnd(Animator animation) {
        owner.animator = null;
        flyView.setVisibility(View.GONE);
    }

    /**
     * On cancel the icon stays visible; the next start reuses it.
     */
    @Override public void onAnimationCancel(Animator animation) {
        owner.animator = null;
    }

    @Override public void onAnimationRepeat(Animator animation) {
    }

    @Override public void onAnimationUpdate(ValueAnimator animation) {
        Point point = (Point) animation.getAnimatedValue();
        flyView.setX(point.x);
        flyView.setY(point.y);

        // grow up to twice the size in the first half, then shrink towards the target size
        float f = animation.getAnimatedFraction();
        // Fraction 0 gives scale 1 and 0.5 gives 2. From 0.5 to 1 it goes on from 2 to scale, so
        // at the end the icon matches the target width with no jump at the midpoint.
        if (f < 0.5) {
            f = 1 + f * 2;
            flyView.setScaleX(f);
            flyView.setScaleY(f);
        } else {
            f = 2 + (scale - 2) * (f * 2 - 1);
            flyView.setScaleY(f);
            flyView.setScaleX(f);
        }
    }
}
