/*
 * Moves a view to each animated point and scales it up from 1x to 2x as the animation runs.
 */
package com.taldavio.p2n.frame.widget;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;

class FavorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	final FavorLayout favorLayout;
    
    private View view;

    public FavorUpdateListener(FavorLayout favorLayout, View view) {
        this.favorLayout = favorLayout;
        this.view=view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animated value must be a PointF; any other type throws ClassCastException here.
        PointF pointF = (PointF) valueAnimator.getAnimatedValue();
        view.setX(pointF.x);
        view.setY(pointF.y);
        float fraction = valueAnimator.getAnimatedFraction();
        // Fraction 0.5 gives scale 1.5.
        view.setScaleX(fraction+1);
        view.setScaleY(fraction+1);
    }
}
