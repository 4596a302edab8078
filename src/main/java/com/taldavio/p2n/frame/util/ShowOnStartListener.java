/*
 * Makes the view VISIBLE as soon as the animator starts, not when it is created.
 */
package com.taldavio.p2n.frame.util;

import android.animation.Animator;
import android.view.View;

import android.animation.AnimatorListenerAdapter;

final class ShowOnStartListener extends AnimatorListenerAdapter {

    final View view;

    ShowOnStartListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.setVisibility(View.VISIBLE);
    }
}
