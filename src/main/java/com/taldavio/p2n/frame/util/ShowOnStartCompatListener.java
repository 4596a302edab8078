package com.taldavio.p2n.frame.util;

import android.animation.Animator;
import android.view.View;

import android.animation.AnimatorListenerAdapter;

/**
 * Same behaviour as ShowOnStartListener, used by the slide-in animator.
 */
final class ShowOnStartCompatListener extends AnimatorListenerAdapter {

    final View view;

    ShowOnStartCompatListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.setVisibility(View.VISIBLE);
    }
}
