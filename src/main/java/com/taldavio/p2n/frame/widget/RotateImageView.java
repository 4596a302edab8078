package com.taldavio.p2n.frame.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * ImageView that turns round steadily from startRotate() until stopRotate().
 */
public class RotateImageView extends ImageView {
    private static final long TURN_DURATION = 1000L;

    private ObjectAnimator rotator;

    public RotateImageView(Context context) {
        super(context);
    }

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotateImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts turning from the current angle; a turn already running goes on.
     */
    public void startRotate() {
        if (rotator != null) {
            return;
        }
        // Taking the angle modulo 360 keeps the animated values small: at 450 the turn runs from
        // 90 to 450.
        float from = getRotation() % 360f;
        rotator = ObjectAnimator.ofFloat(this, "rotation", from, from + 360f);
        rotator.setDuration(TURN_DURATION);
        rotator.setInterpolator(new LinearInterpolator());
        // The end value is exactly one turn past the start, so with linear timing each repeat
        // joins the last one without a jump or pause.
        rotator.setRepeatCount(ValueAnimator.INFINITE);
        rotator.start();
    }

    /**
     * Stops turning; the image stays at its current angle.
     */
    public void stopRotate() {
        if (rotator != null) {
            // The rotation keeps its last animated value. Clearing the field lets the next
            // startRotate() build a fresh animator.
            rotator.cancel();
            rotator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The animator repeats forever, so it must be stopped when the view leaves the window.
        stopRotate();
        super.onDetachedFromWindow();
    }
}
