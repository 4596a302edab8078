/*
 * A full-screen overlay that flies a snapshot of a prop icon from one view to another.
 * startFlyAnimation captures the source view as a bitmap and turns both views' screen rectangles
 * into overlay coordinates. It then drives one reused ImageView over one second with a
 * PointEvaluator given a mid point. PropAnimListener moves and scales the image and clears
 * animator when a run ends or is cancelled. Starting a new flight cancels any running one.
 */
package com.taldavio.p2n.xunbao._helper.useprop;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.taldavio.p2n.frame.util.Logger;
import com.taldavio.p2n.frame.util.ScreenUtils;
import com.taldavio.p2n.frame.widget.evaluator.PointEvaluator;
import com.taldavio.p2n.frame.widget.explosion.BitmapUtils;

public class UserPropAnimView extends FrameLayout {
    private ImageView iconView;
    private final Rect sourceRect;
    private final Rect targetRect;
    /**
     * Package-visible so PropAnimListener can clear it; null means no flight is running.
     */
    ValueAnimator animator;
    private PointEvaluator evaluator;

    public UserPropAnimView(Context context) {
        super(context);
        sourceRect = new Rect();
        targetRect = new Rect();
    }

    public UserPropAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sourceRect = new Rect();
        targetRect = new Rect();
    }

    public UserPropAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        sourceRect = new Rect();
        targetRect = new Rect();
    }

    /**
     * Added to the activity's content frame with MATCH_PARENT in both directions so it covers
     * the whole screen.
     */
    public static UserPropAnimView attachTo(Activity host) {
        ViewGroup frameLayout = (ViewGroup) host.findViewById(android.R.id.content);
        UserPropAnimView animationView = new UserPropAnimView(host);
        frameLayout.addView(animationView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return animationView;
    }

    public void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
        }
    }

    public void startFlyAnimation(View fromView, View toView) {
        Bitmap bitmap = BitmapUtils.captureView(fromView);
        if (bitmap == null) {
            // With no bitmap nothing is cancelled, so an earlier flight keeps running.
            Logger.error("UserPropAnimView", "staAnim: bitmap == null");
        } else {
            // Both rectangles are taken in global coordinates, then moved into this overlay's own,
            // which start below whatever sits above the content frame (a status bar, say).
            fromView.getGlobalVisibleRect(sourceRect);
            toView.getGlobalVisibleRect(targetRect);
            Point origin = new Point();
            getGlobalVisibleRect(new Rect(), origin);
            sourceRect.offset(-origin.x, -origin.y);
            targetRect.offset(-origin.x, -origin.y);
            if (evaluator == null) {
                evaluator = new PointEvaluator();
            }
            // The mid point lies halfway between the two centres in x and a quarter of the screen
            // height down. Example: centres at x 100 and 500 on a 1600 px screen give (300, 400).
            Point point = new Point((targetRect.centerX() + sourceRect.centerX()) / 2, ScreenUtils.getScreenHeight() / 4);
            evaluator.setMidPoint(point);
            if (iconView == null) {
                iconView = new ImageView(this.getContext());
                // The image view is created once and sized from the first source rectangle; later
                // flights reuse it with a new bitmap.
                addView(iconView, sourceRect.width(), sourceRect.height());
            }
            iconView.setImageBitmap(bitmap);
            if (animator != null) {
                // Cancelling runs the old listener's callbacks, which null this field, before the
                // new animator is assigned to it.
                animator.cancel();
            }
            animator = ValueAnimator.ofObject(evaluator, new Point(sourceRect.left, sourceRect.top), new Point(targetRect.left, targetRect.top));
            PropAnimListener listener = new PropAnimListener(this, iconView, sourceRect, targetRect);
            animator.addUpdateListener(listener);
            animator.addListener(listener);
            animator.setDuration(1000);
            animator.start();
        }
    }
}
