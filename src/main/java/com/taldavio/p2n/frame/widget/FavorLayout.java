/*
 * A RelativeLayout that, on each attach to a window, adds ten star images and starts a 1.5-second
 * animation for each. Each animator interpolates points through a FavorPathEvaluator built with
 * two control points and sends its updates to a FavorUpdateListener tied to that star. Each layout
 * pass records the view's size and the ranges derived from it.
 */
package com.taldavio.p2n.frame.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.taldavio.p2n.xunbao.R;

import java.util.Random;

public class FavorLayout extends RelativeLayout {
	private Drawable starDrawable;
	static final String TAG = FavorLayout.class.getSimpleName();
	private int width, height;
	private Random random;
	private int horizontalRange;
	private int verticalRange;

	public FavorLayout(Context context) {
		this(context, null);
	}

	public FavorLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FavorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	/**
	 * Runs from (300, 0) to (300, 300) in pixels whatever the view's size; the star is also set as
	 * the animator's target.
	 */
	private ValueAnimator createAnimator(View starView) {
		FavorPathEvaluator evaluator = new FavorPathEvaluator(this, controlPoint(0.8f), controlPoint(0.65f));
		PointF start = new PointF(300.0f, 0);
		PointF end = new PointF(300.0f, 300.0f);
		ValueAnimator valueAnimator = ValueAnimator.ofObject(evaluator, start, end);
		valueAnimator.addUpdateListener(new FavorUpdateListener(this, starView));
		valueAnimator.setTarget(starView);
		valueAnimator.setDuration(1500);

		return valueAnimator;

	}

	/**
	 * Returns a new PointF at (200, 300), so the two control points in createAnimator are equal
	 * but separate objects.
	 */
	private PointF controlPoint(float va) {
		PointF pointF = new PointF();
		random.nextInt(10);
		pointF.x = 200.0f;

		pointF.y = 300.0f;

		return pointF;
	}

	private void init() {
		setVisibility(View.VISIBLE);
		random = new Random();

		starDrawable = getResources().getDrawable(R.mipmap.msg_star_one);
	}

	/**
	 * Refreshed after every layout; a 720 by 1280 view gives horizontalRange 360 and verticalRange
	 * 128.
	 */
	private void measureSizes() {
		width = getMeasuredWidth();
		height = getMeasuredHeight();
		Log.d(TAG, "width = " + width);
		horizontalRange = (int) (width * 0.5);
		verticalRange = (int) (height * 0.1);
	}

	private ValueAnimator addStar() {
		ImageView starView = new ImageView(getContext());
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);

		starView.setImageDrawable(starDrawable);
		addView(starView, lp);

		return createAnimator(starView);
	}

	/**
	 * Each star gets its own view and animator, started immediately, and a count of zero or less
	 * adds nothing. All stars show the one Drawable loaded in init.
	 */
	public void burst(int starCount) {
		for (int i = 0; i < starCount; i++) {
			ValueAnimator valueAnimator = addStar();
			valueAnimator.start();
		}
	}

	/**
	 * Runs on every attach, including re-attaches, adding ten more stars each time.
	 */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		burst(10);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		measureSizes();
	}
}
