package com.taldavio.p2n.frame.widget.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

/**
 * Crop area: the image can be dragged and pinch-zoomed under a fixed square frame, which always
 * stays covered by the image; the area outside the frame is dimmed. clip() returns the part of the
 * image inside the frame.
 */
public class ClipImageLayout extends FrameLayout implements ScaleGestureDetector.OnScaleGestureListener {
    /** Largest zoom, relative to the smallest scale at which the image still covers the frame. */
    private static final float MAX_ZOOM = 4f;

    private final Matrix matrix = new Matrix();
    private final RectF frame = new RectF();
    private final RectF imageRect = new RectF();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private final int framePadding;
    private Bitmap image;
    private float minScale;
    private float lastX, lastY;
    private int lastPointerCount;

    public ClipImageLayout(Context context) {
        this(context, null);
    }

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw by default, and this view draws the image and the dimming
        // itself.
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        // The frame sits at least 20 dp from the edges; at density 2 that is 40 px.
        framePadding = Math.round(20 * density);
        dimPaint.setColor(0xAA000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(Math.max(1f, density));
        scaleDetector = new ScaleGestureDetector(context, this);
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
        fitImage();
        invalidate();
    }

    /**
     * The part of the image inside the frame, at the size the frame has on screen.
     */
    public Bitmap clip() {
        // The result has the frame's on-screen size, not the image's resolution. It needs a set
        // image and a frame that has been laid out.
        Bitmap clipped = Bitmap.createBitmap(Math.round(frame.width()), Math.round(frame.height()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(clipped);
        // This puts the frame's top-left corner at the bitmap's origin, so drawing with the same
        // matrix as on screen gives exactly the framed part.
        canvas.translate(-frame.left, -frame.top);
        canvas.drawBitmap(image, matrix, bitmapPaint);
        return clipped;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The frame is a centred square. For 1080x1920 with 40 px padding the side is 1000, from
        // (40,460) to (1040,1460).
        float side = Math.min(w, h) - 2 * framePadding;
        frame.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
        // The frame has changed, so any zoom or drag is reset to the fitted state.
        fitImage();
    }

    /** Scales the image to just cover the frame and centres it there. */
    private void fitImage() {
        matrix.reset();
        // With no image, or before layout, the matrix stays identity. setImage() or
        // onSizeChanged() fits the image later.
        if (image == null || frame.isEmpty()) {
            return;
        }
        // The larger ratio makes both sides cover the frame. For a 1000 px frame and a 2000x1000
        // image the ratios are 0.5 and 1.0, so the scale is 1.0 and the width overflows.
        minScale = Math.max(frame.width() / image.getWidth(), frame.height() / image.getHeight());
        matrix.postScale(minScale, minScale);
        matrix.postTranslate(frame.centerX() - image.getWidth() * minScale / 2,
                frame.centerY() - image.getHeight() * minScale / 2);
    }

    private float currentScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        // Only uniform scales and translations are applied, so scale X is the zoom.
        return values[Matrix.MSCALE_X];
    }

    /** Moves the image back so that it leaves no gap inside the frame. */
    private void keepFrameCovered() {
        imageRect.set(0, 0, image.getWidth(), image.getHeight());
        matrix.mapRect(imageRect);
        // Both sides of one axis never need moving at once: the scale never drops below minScale,
        // so the image is at least as large as the frame.
        float dx = 0, dy = 0;
        if (imageRect.left > frame.left) dx = frame.left - imageRect.left;
        if (imageRect.right < frame.right) dx = frame.right - imageRect.right;
        if (imageRect.top > frame.top) dy = frame.top - imageRect.top;
        if (imageRect.bottom < frame.bottom) dy = frame.bottom - imageRect.bottom;
        matrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (image == null) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        // The focus point is the average of all pointers, so a two-finger pinch also pans.
        float x = 0, y = 0;
        int count = event.getPointerCount();
        for (int i = 0; i < count; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        x /= count;
        y /= count;
        // A new pointer count moves the focus point: drag from there instead of jumping.
        if (count != lastPointerCount || event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = x;
            lastY = y;
            lastPointerCount = count;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            matrix.postTranslate(x - lastX, y - lastY);
            keepFrameCovered();
            invalidate();
            lastX = x;
            lastY = y;
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            // Resetting the count makes the next gesture start its drag afresh.
            lastPointerCount = 0;
        }
        // Returning true keeps the MOVE events of the gesture coming here.
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scale = currentScale();
        float factor = detector.getScaleFactor();
        // The factor is clamped so the new scale stays between minScale and 4 × minScale. With
        // minScale 0.5, a scale of 1.8 and a factor of 1.5, the factor is cut to 2 / 1.8, which
        // gives a scale of 2.0.
        factor = Math.max(minScale / scale, Math.min(minScale * MAX_ZOOM / scale, factor));
        matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
        keepFrameCovered();
        invalidate();
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the detector go on reporting the pinch.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (image != null) {
            canvas.drawBitmap(image, matrix, bitmapPaint);
        }
        int w = getWidth(), h = getHeight();
        // Four rectangles that do not overlap cover everything outside the frame, so the dimming
        // is even. The top and bottom bands span the full width.
        canvas.drawRect(0, 0, w, frame.top, dimPaint);
        canvas.drawRect(0, frame.bottom, w, h, dimPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, dimPaint);
        canvas.drawRect(frame.right, frame.top, w, frame.bottom, dimPaint);
        // The border is drawn last, above the dimming.
        canvas.drawRect(frame, borderPaint);
    }
}
