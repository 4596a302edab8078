/*
 * Builds animators that move a view onto or off the screen, but does not start them: the caller
 * must call start(). Listeners attached to each animator set the view VISIBLE when the move
 * starts, or GONE when a slide-out ends.
 */
package com.taldavio.p2n.frame.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class AnimUtils {

    public static Animator createEnterAnimator(View view, int delay) {
        // Starts one third of the screen height below the resting place, using integer division,
        // so a 1920 px screen starts 640 px down.
        ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(view, "translationY", ScreenUtils.getScreenHeight() / 3, 0);
        translateAnimator.setDuration(500L);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0, 1);
        alphaAnimator.setDuration(400L);
        // The listener sits on the translation, so the view becomes visible only after the set's
        // start delay ends, not when start() is called.
        translateAnimator.addListener(new ShowOnStartListener(view));
        AnimatorSet set = new AnimatorSet();
        set.play(alphaAnimator).with(translateAnimator);
        set.setStartDelay(delay);
        return set;
    }

    public static Animator createSlideInAnimator(View view, int duration) {
        // Starts a full screen width to the right, for example 1080 px, and ends at the view's
        // laid-out position.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", ScreenUtils.getScreenWidth(), 0);
        animator.setDuration(duration);
        animator.addListener(new ShowOnStartListener(view));
        return animator;
    }

    public static Animator createSlideOutAnimator(View view, int duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", 0, ScreenUtils.getScreenWidth());
        animator.setDuration(duration);
        // The view becomes GONE when the slide ends, and also after a cancel, because a cancel
        // fires onAnimationEnd as well.
        animator.addListener(new HideOnEndListener(view));
        return animator;
    }
}
