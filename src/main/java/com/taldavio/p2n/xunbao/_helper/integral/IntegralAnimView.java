/*
 * Provides a transparent overlay that fills the activity's content frame, on which a snapshot of a
 * view can fly away above the rest of the layout. attach() adds the overlay. playFlyAnimation()
 * captures the source as a bitmap, places an ImageView copy at the source's position in overlay
 * coordinates and animates it. IntegralAnimListener removes the copy when the animation ends.
 * Views are touched, so calls belong on the UI thread, and the bounds rectangle is shared between
 * calls.
 */
package com.taldavio.p2n.xunbao._helper.integral;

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
import com.taldavio.p2n.frame.widget.explosion.BitmapUtils;

/**
 * <p><b>积分动画屏障.</b></p>
 */
public class IntegralAnimView extends FrameLayout {
    /**
     * Scratch rectangle that every playFlyAnimation call overwrites; its value only matters within
     * one call.
     */
    private final Rect bounds = new Rect();

    public IntegralAnimView(Context context) {
        super(context);
    }

    public IntegralAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IntegralAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Adds a full-size overlay on top of the activity content so copies can
     * fly above other views.
     */
    public static IntegralAnimView attach(Activity activity) {
        // android.R.id.content is the activity's content frame; the overlay is added as its last
        // child, so it is drawn above the children added before it.
        ViewGroup viewGroup = (ViewGroup) activity.findViewById(android.R.id.content);
        IntegralAnimView view = new IntegralAnimView(activity);
        viewGroup.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    public void playFlyAnimation(View source) {
        // If the capture yields null, only an error is logged and no animation plays.
        Bitmap bitmap = BitmapUtils.captureView(source);
        if (bitmap == null) {
            Logger.error("IntegralAnimView", "staAnim: bitmap == null");
        } else {
            // Global coordinates, moved into this overlay's own, which start where the content
            // frame does.
            source.getGlobalVisibleRect(bounds);
            Point origin = new Point();
            getGlobalVisibleRect(new Rect(), origin);
            // For example, a source at global (100, 300) with the overlay starting at global (0,
            // 75) gives a local top-left of (100, 225).
            bounds.offset(-origin.x, -origin.y);
            ImageView target = new ImageView(getContext());
            // The copy is sized to the source's visible rectangle, which is smaller than the
            // source when the source is partly clipped.
            addView(target, bounds.width(), bounds.height());
            target.setImageBitmap(bitmap);

            //Set target location first
            target.setX(bounds.left);
            target.setY(bounds.top);

            IntegralAnimListener listener = new IntegralAnimListener(this, target);

            // The copy is laid out at the frame's top-left, so setX and setY work through
            // translation. Over 1.5 seconds translationX(1000) ends the copy at x = 1000 wherever
            // it started, while translationYBy(-50) lifts it 50 px from its start. It also doubles
            // in size and fades out.
            target.animate()
                    .scaleX(2)
                    .scaleY(2)
                    .translationYBy(-50)
                    .translationX(1000)
                    .alpha(0)
                    .setListener(listener)
                    .setDuration(1500)
                    .start();
        }
    }

}
