/*
 * Evaluates a cubic Bézier curve from an animation's start point to its end point through two
 * fixed control points, so an animated point follows a curved path.
 */
package com.taldavio.p2n.frame.widget;

import android.animation.TypeEvaluator;
import android.graphics.PointF;
import android.util.Log;

class FavorPathEvaluator implements TypeEvaluator {
	final FavorLayout favorLayout;

    private PointF control1;
    private PointF control2;
    /**
     * One PointF is reused and returned for every fraction, so a caller must read it before the
     * next evaluation.
     */
    private PointF point;

    public FavorPathEvaluator(FavorLayout favorLayout, PointF control1, PointF control2){
        this.favorLayout = favorLayout;
        this.control1 = control1;
        this.control2 = control2;
        this.point=new PointF();
    }

    public PointF evaluatePoint(float t, PointF p0, PointF p3){
        Log.d(FavorLayout.TAG, "evaluate() called with: fraction = [" + t + "], startValue = [" + p0 + "], endValue = [" + p3 + "]");
        // Bernstein weights: t=0 gives p0, t=1 gives p3, and t=0.5 weights the four points 1/8,
        // 3/8, 3/8, 1/8.
        point.x = (1-t)*(1-t)*(1-t)*p0.x + 3*t*(1-t)*(1-t)*control1.x
                + 3*t*t*(1-t)*control2.x + t*t*t*p3.x;
        point.y = (1-t)*(1-t)*(1-t)*p0.y + 3*t*(1-t)*(1-t)*control1.y
                + 3*t*t*(1-t)*control2.y + t*t*t*p3.y;
        return point;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        return evaluatePoint(fraction, (PointF) startValue, (PointF) endValue);
    }
}
