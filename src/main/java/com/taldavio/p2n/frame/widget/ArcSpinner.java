package com.taldavio.p2n.frame.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Draws a trimmed arc, an optional arrowhead at its end and, while alpha is under 255, a circle
 * over the bounds. Setters that change the look ask the callback to redraw.
 */
class ArcSpinner {

	private final RectF mTempBounds = new RectF();
	private final Paint mArcPaint = new Paint();
	private final Paint mArrowPaint = new Paint();
	private final Paint mCirclePaint = new Paint();
	private float mStartTrim = 0.0f;
	private float mEndTrim = 0.0f;
	private float mRotation = 0.0f;
	private float mStrokeWidth = 5.0f;
	private float mStrokeInset = 2.5f;

	private int[] mColors;
	// mColorIndex represents the offset into the available mColors that the
	// progress circle should currently display.
	private int mColorIndex;

	private float mSavedStartTrim;
	private float mSavedEndTrim;
	private float mSavedRotation;

	// Track the scale we've applied to the arrowhead.
	private float mArrowScale;

	// The radius of the arc that this drawable draws.
	private double mArrowRadius;

	// The width of the arrowhead.
	private int mArrowWidth;

	// The depth of the arrowhead tip.
	private int mArrowHeight;

	// The Path that makes up the arrowhead.
	private Path mArrowPath;

	private boolean mArrowEnabled = false;

	private int mAlpha;
	private int mCircleColor;

	public ArcSpinner(Drawable.Callback callback) {
		this.mCallback = callback;

		mArcPaint.setStrokeCap(Paint.Cap.SQUARE);
		mArcPaint.setAntiAlias(true);
		mArcPaint.setStyle(Paint.Style.STROKE);

		mArrowPaint.setStyle(Paint.Style.FILL);
		mArrowPaint.setAntiAlias(true);
	}

	private final Drawable.Callback mCallback;

	/**
	 * Negative sweeps are clamped to zero so the arrow never turns back past the arc start. The
	 * rotation is left on the canvas, but the circle drawn later is centred on the same point, so
	 * it is unaffected.
	 */
	private void drawArrow(Canvas c, float startAngle, float sweep,
			Rect bounds) {
		sweep = sweep < 0 ? 0 : sweep;

		if (mArrowEnabled) {
			// One path is created and then reset on later frames, so no path is allocated per
			// frame.
			if (mArrowPath == null) {
				mArrowPath = new Path();
				mArrowPath.setFillType(Path.FillType.EVEN_ODD);
			} else {
				mArrowPath.reset();
			}

			// Adjust the position of the triangle so that it is inset
			// as much as the arc, but also centered on the arc.
			
			float x = (float) (mArrowRadius * Math.cos(0.0) + bounds.exactCenterX());
			// Angle 0 puts the point to the right of centre at mArrowRadius, e.g. centre (50,50)
			// and radius 20 give (70,50). The canvas rotation below then moves it to the arc end.
			float y = (float) (mArrowRadius * Math.sin(0.0) + bounds.exactCenterY());

			// Draw the arrowhead.
			mArrowPath.moveTo(0, 0);
			mArrowPath.lineTo(mArrowWidth * mArrowScale, 0);
			mArrowPath.lineTo(
					(mArrowWidth * mArrowScale / 2)
							,
					mArrowHeight * mArrowScale);
			// Centres the base on that point, with the tip mArrowHeight * scale below it. For
			// example, width 10 and scale 1 give a base from x-5 to x+5.
			mArrowPath.offset(x - mArrowWidth * mArrowScale / 2, y);
			
			mArrowPath.close();

			// Draw the arrowhead and rotate to the current trim.
			mArrowPaint.setColor(mColors[mColorIndex]);
			c.rotate(
					startAngle
							+ sweep,
					bounds.exactCenterX(), bounds.exactCenterY());
			c.drawPath(mArrowPath, mArrowPaint);
		}
	}

	/**
	 * The callback receives null rather than a drawable.
	 */
	private void invalidateSelf() {
		mCallback.invalidateDrawable(null);
	}

	/**
	 * Increment the circle color to the next item in the mColors array.
	 */
	public void advanceColor() {
		// Wraps to 0 after the last colour. An empty array makes the modulo throw.
		mColorIndex = (mColorIndex + 1) % mColors.length;
	}

	public void setArrowRadius(double arrowRadius) {
		mArrowRadius = arrowRadius;
	}

	public void setStrokeWidth(float strokeWidth) {
		mStrokeWidth = strokeWidth;
		mArcPaint.setStrokeWidth(strokeWidth);

		invalidateSelf();
	}

	public void setArrowDimensions(float width, float height) {
		// Fractions are truncated, e.g. 7.9 becomes 7.
		mArrowWidth = (int) width;
		mArrowHeight = (int) height;
	}

	public void setCircleColor(int color) {
		mCircleColor = color;
	}

	/**
	 * With no arrow radius or a negative size, the inset is half the stroke rounded up (stroke 5
	 * gives 3). Otherwise it is half the smaller side minus the radius: 100x80 with radius 30
	 * gives 40 - 30 = 10.
	 */
	public void updateInset(int width, int height) {
		float minSide = Math.min(width, height);

		if (mArrowRadius <= 0 || minSide < 0) {
			mStrokeInset = (float) Math.ceil(mStrokeWidth / 2);
		} else {
			// r is half of the smaller side of the bounds.
			float r = minSide / 2 ;
			mStrokeInset = (float) (r - mArrowRadius);
		}
	}

	
	/**
	 * Trims and rotation are fractions of a turn, and multiplying by 360 gives degrees. Start 0.1,
	 * end 0.35 and rotation 0.25 give a start of 126 and a sweep of 90.
	 */
	public void draw(Canvas c, Rect bounds) {
		final RectF arcBounds = mTempBounds;
		arcBounds.set(bounds);
		arcBounds.inset(mStrokeInset, mStrokeInset);

		final float startAngle = (mStartTrim + mRotation) * 360;
		final float endAngle = (mEndTrim + mRotation) * 360;
		float sweepAngle = endAngle - startAngle;

		// setColors must have been called before the first draw.
		mArcPaint.setColor(mColors[mColorIndex]);
		c.drawArc(arcBounds, startAngle, sweepAngle, false, mArcPaint);

		drawArrow(c, startAngle, sweepAngle, bounds);

		// Draw the inner circle
		if (mAlpha < 255) {
			// A lower alpha makes the circle more opaque, e.g. alpha 55 gives circle alpha 200.
			mCirclePaint.setColor(mCircleColor);
			mCirclePaint.setAlpha(255 - mAlpha);
			c.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(),
					bounds.width() / 2, mCirclePaint);
		}
	}

	public void setColorFilter(ColorFilter filter) {
		mArcPaint.setColorFilter(filter);
		invalidateSelf();
	}

	public void setArrowEnabled(boolean enabled) {
		if (mArrowEnabled != enabled) {
			mArrowEnabled = enabled;
			invalidateSelf();
		}
	}

	/**
	 * The index goes back to 0 so an index from a longer array cannot run past the new one.
	 */
	public void setColors(int[] colors) {
		mColors = colors;
		// reset the color index to the first color
		setColorIndex(0);
	}

	public int getAlpha() {
		return mAlpha;
	}

	public void setAlpha(int alpha) {
		mAlpha = alpha;
	}

	public void setStartTrim(float mTrimStart) {
		mStartTrim = mTrimStart;
		invalidateSelf();
	}

	public void setColorIndex(int index) {
		mColorIndex = index;
	}

	public float getStrokeWidth() {
		return mStrokeWidth;
	}

	public void setEndTrim(float mTrimEnd) {
		mEndTrim = mTrimEnd;
		invalidateSelf();
	}

	public float getStartTrim() {
		return mStartTrim;
	}

	public void setRotation(float rotation) {
		mRotation = rotation;
		invalidateSelf();
	}

	public void setArrowScale(float scale) {
		// Redraws only when the scale actually changes.
		if (scale != mArrowScale) {
			mArrowScale = scale;
			invalidateSelf();
		}
	}

	public float getSavedStartTrim() {
		return mSavedStartTrim;
	}

	public float getSavedEndTrim() {
		return mSavedEndTrim;
	}

	public float getEndTrim() {
		return mEndTrim;
	}

	public double getArrowRadius() {
		return mArrowRadius;
	}

	public float getSavedRotation() {
		return mSavedRotation;
	}

	public void storeOriginals() {
		mSavedStartTrim = mStartTrim;
		mSavedEndTrim = mEndTrim;
		mSavedRotation = mRotation;
	}

	/**
	 * Clears the saved values and the live ones; each live setter redraws.
	 */
	public void resetOriginals() {
		mSavedStartTrim = 0;
		mSavedEndTrim = 0;
		mSavedRotation = 0;
		setStartTrim(0);
		setEndTrim(0);
		setRotation(0);
	}
}
