package com.taldavio.p2n.frame.util;

import android.animation.Animator;
import android.view.View;

import android.animation.AnimatorListenerAdapter;

/**
 * Sets the view to GONE at the end, so it no longer takes layout space.
 */
final class HideOnEndListener extends AnimatorListenerAdapter {

    final View view;

    HideOnEndListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.GONE);
    }
}
