package com.taldavio.p2n.frame.widget.evaluator;

import android.animation.TypeEvaluator;
import android.graphics.Point;

import com.taldavio.p2n.frame.util.Bezier;

/**
 * Moves a point along the quadratic Bezier curve from the start to the end point, bent towards
 * the mid (control) point. A new Point is returned for each frame.
 */
public class PointEvaluator implements TypeEvaluator<Point> {
    /**
     * The same control point is used for every frame, so changing it mid-animation bends the rest
     * of the path.
     */
    private Point midPoint;

    public void setMidPoint(Point midPoint) {
        // Passing null goes back to the straight path.
        this.midPoint = midPoint;
    }

    @Override
    public Point evaluate(float fraction, Point startValue, Point endValue) {
        // Without a control point the path is the straight line.
        Point mid = midPoint != null ? midPoint
                : new Point((startValue.x + endValue.x) / 2, (startValue.y + endValue.y) / 2);
        // A new Point is built on each call, so returned values never share state.
        return new Point(Bezier.quadraticBlend(fraction, startValue.x, mid.x, endValue.x),
                Bezier.quadraticBlend(fraction, startValue.y, mid.y, endValue.y));
    }
}
