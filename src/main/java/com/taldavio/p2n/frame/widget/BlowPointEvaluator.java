/*
 * Computes points along a curve from an animation's start point to its end point, using one fixed
 * control point, and moves a view to each point while fading it in. evaluate writes into a single
 * shared Point that onAnimationUpdate later reads, so the position shown is whatever the latest
 * evaluation produced.
 */
package com.taldavio.p2n.frame.widget;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Point;
import android.view.View;

import com.taldavio.p2n.frame.util.Bezier;

class BlowPointEvaluator implements TypeEvaluator, ValueAnimator.AnimatorUpdateListener{
	final BlowView blowView;

    /**
     * Reused result object: every evaluation overwrites and returns this same instance.
     */
    private Point point;

    private View view;

    private Point point1;

    public BlowPointEvaluator(BlowView blowView, View view, Point point1) {
        this.blowView = blowView;
        this.point=new Point();
        this.view = view;
        this.point1 = point1;
    }

    public Point blendPoint(float t, Point point0, Point point2){
        // point1 is passed as both inner control arguments, so the curve is shaped by one control
        // point.
        point.x = Bezier.cubicBlend(t, point0.x, point1.x, point1.x, point2.x);
        point.y = Bezier.cubicBlend(t, point0.y, point1.y, point1.y, point2.y);
        return point;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        return blendPoint(fraction, (Point) startValue, (Point) endValue);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        view.setX(point.x);
        view.setY(point.y);
        // Alpha follows the animated fraction, so the view is transparent at the start and opaque
        // at the end.
        view.setAlpha(valueAnimator.getAnimatedFraction());
    }
}
