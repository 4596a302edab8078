package com.taldavio.p2n.frame.widget.floatingmenu.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Point;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

/**
 * Flies sub-action items out from the origin point and back, spinning, scaling and fading them,
 * with a short stagger between items.
 */
public class FlyMenuAnimationHandler extends MenuAnimationHandler {

    private boolean animating;

    public FlyMenuAnimationHandler() {
        super();
        setAnimating(false);
    }

    /**
     * Each item starts at zero size and fully transparent, then grows to full size while it moves
     * to its place and turns two full circles.
     */
    @Override
    public void animateOpen(Point origin) {
        super.animateOpen(origin);
        setAnimating(true);
        ObjectAnimator scaleUp = null;
        Animator firstAnimator = null;
        for (int i = 0; i < menu.getSubActionItems().size(); i++) {
            // Resetting first keeps items invisible during their start delay instead of showing at
            // full size.
            menu.getSubActionItems().get(i).view.setScaleX(0f);
            menu.getSubActionItems().get(i).view.setScaleY(0f);
            menu.getSubActionItems().get(i).view.setAlpha(0f);

            // Offset is item position minus origin plus half the item size; an item at x=300 with
            // width 40 and origin x=200 moves 120px.
            PropertyValuesHolder translateX = PropertyValuesHolder.ofFloat(View.TRANSLATION_X,
                    menu.getSubActionItems().get(i).x - origin.x + menu.getSubActionItems().get(i).width / 2);
            PropertyValuesHolder translateY = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y,
                    menu.getSubActionItems().get(i).y - origin.y + menu.getSubActionItems().get(i).height / 2);
            PropertyValuesHolder rotation = PropertyValuesHolder.ofFloat(View.ROTATION, 720);
            PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f);
            PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f);
            PropertyValuesHolder fadeIn = PropertyValuesHolder.ofFloat(View.ALPHA, 1f);

            scaleUp = ObjectAnimator.ofPropertyValuesHolder(
                    menu.getSubActionItems().get(i).view, translateX,
                    translateY, rotation, scaleX, scaleY,
                    fadeIn);

            scaleUp.setDuration(500);
            // Tension 0.9 lets items overshoot their target slightly before settling.
            scaleUp.setInterpolator(new OvershootInterpolator(.9f));
            // Each item has its own listener, so its final margins are written when its own
            // animation ends or is cancelled.
            scaleUp.addListener(new FinishAnimationListener(this,
                            menu.getSubActionItems().get(i),
                            MenuAnimationState.OPENING)
            );
            if (i == 0) {
                firstAnimator = scaleUp;
            }
            // Delay is (size - i) * 20 ms; with 4 items, item 0 waits 80 ms and item 3 waits 20
            // ms, so later items start first.
            scaleUp.setStartDelay((menu.getSubActionItems().size() - i) * 20);
            scaleUp.start();
        }
        // the first item has the longest delay, so its animation tracks the animating state
        if (firstAnimator != null) {
            firstAnimator.addListener(new AnimationStateListener(this));
        }
    }

    @Override
    protected void setAnimating(boolean animating) {
        this.animating = animating;
    }

    @Override
    public boolean isAnimating() {
        return animating;
    }

    @Override
    public void animateClose(Point origin) {
        super.animateOpen(origin);
        setAnimating(true);
        Animator scaleDown = null;
        Animator firstAnimator = null;
        for (int i = 0; i < menu.getSubActionItems().size(); i++) {

            // These offsets are the negation of the opening ones and move items back toward the
            // origin.
            PropertyValuesHolder translateX = PropertyValuesHolder.ofFloat(View.TRANSLATION_X,
                    -(menu.getSubActionItems().get(i).x - origin.x + menu.getSubActionItems().get(i).width / 2));
            PropertyValuesHolder translateY = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y,
                    -(menu.getSubActionItems().get(i).y - origin.y + menu.getSubActionItems().get(i).height / 2));
            PropertyValuesHolder rotation = PropertyValuesHolder.ofFloat(View.ROTATION, -720);
            PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0f);
            PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f);
            PropertyValuesHolder fadeIn = PropertyValuesHolder.ofFloat(View.ALPHA, 0f);

            scaleDown = ObjectAnimator.ofPropertyValuesHolder(
                    menu.getSubActionItems().get(i).view, translateX,
                    translateY, rotation, scaleX, scaleY,
                    fadeIn);

            scaleDown.setDuration(500);
            scaleDown.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleDown.addListener(new FinishAnimationListener(this,
                            menu.getSubActionItems().get(i),
                            MenuAnimationState.CLOSING)
            );
            if (i == 0) {
                firstAnimator = scaleDown;
            }
            scaleDown.setStartDelay((menu.getSubActionItems().size() - i) * 20);
            scaleDown.start();
        }
        if (firstAnimator != null) {
            firstAnimator.addListener(new AnimationStateListener(this));
        }
    }
}
