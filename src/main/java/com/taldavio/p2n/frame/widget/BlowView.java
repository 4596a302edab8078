/*
 * A FrameLayout that, once laid out at a usable size, adds five star images and animates each for
 * two seconds from a common start point to a random target along a path computed by
 * BlowPointEvaluator. Follow-up work runs through MainThreadHandler under this view's tag. A start
 * task is posted two seconds after layout, or three seconds after a re-attach when the view is
 * already laid out. Every tagged post is cancelled on detach or on a changed layout.
 */
package com.taldavio.p2n.frame.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.taldavio.p2n.frame.util.Logger;
import com.taldavio.p2n.frame.util.MainThreadHandler;
import com.taldavio.p2n.xunbao.R;

import java.util.Random;

public class BlowView extends FrameLayout {
	int index;
	Random random = new Random();
	private int width;//view 宽高
	private int height;
	private boolean laidOut;//是否布局完成
	private Runnable startTask = new BlowStartTask(this);
	Runnable restartTask = new BlowRestartTask(this);
	/**
	 * A per-instance key for the tagged posts, so cancelByTag removes only this view's tasks.
	 */
	String tag = toString();

	public BlowView(Context context) {
		this(context,null);
	}

	public BlowView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BlowView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	/**
	 * Every star starts at a quarter of the width and half the height, for example (100, 100) in a
	 * 400 by 200 view.
	 */
	private Point startPoint() {
		return new Point(width/4, height/ 2);
	}

	/**
	 * Handed to the evaluator as an intermediate point at the target's x and a quarter of the
	 * height from the top.
	 */
	private Point topPoint(int aimCenterX) {
		return new Point(aimCenterX, height/4);
	}

	private void addStar(int width, int left) {
		ImageView imageView = new ImageView(getContext());
		imageView.setImageResource(R.mipmap.msg_star_one);
		addView(imageView);
		Point aimPoint = randomPoint(width, left);

		BlowPointEvaluator evaluator = new BlowPointEvaluator(this,imageView, topPoint(aimPoint.x));
		ValueAnimator valueAnimator = ValueAnimator.ofObject(evaluator, startPoint(),
				aimPoint);
		valueAnimator.addUpdateListener(evaluator);
		valueAnimator.setDuration(2000);
		valueAnimator.start();
	}

	/**
	 * Wrap-content defaults give each star added without parameters its image's own size instead
	 * of filling the frame.
	 */
	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
	}

	/**
	 * x lies in [left, left + width) and y in the top three quarters. In a 400 by 200 view, a
	 * left-half star gets x in 0..199 and y in 0..149.
	 */
	private Point randomPoint(int width, int left) {
		return new Point(random.nextInt(width) + left,
				random.nextInt((int)(0.75*height)));
}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Before the first layout, laidOut is false, and onLayout posts the start task itself.
		if(laidOut) {
			MainThreadHandler.postDelayedByTag(tag,startTask, 3000L);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		MainThreadHandler.cancelByTag(tag);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		Logger.debug("BlowView", "onLayout() called with: changed = [" + changed + "], left = [" + l + "], top = [" + t
				+ "], right = [" + r + "], bottom = [" + b + "]");
		// A changed layout replaces the five stars and the start chain of the old size; a size under
		// 2 px leaves none, as randomPoint needs a nonzero bound. Even indices use the left half, odd
		// the right.
		if(changed) {
			width = getMeasuredWidth();
			height = getMeasuredHeight();
			MainThreadHandler.cancelByTag(tag);
			removeAllViews();
			laidOut = width >= 2 && height >= 2;
			if (laidOut) {
				int addX = width/2;
				for(int i = 0; i < 5; i++){
					int left = i%2 == 0 ? 0 : addX;
					addStar(addX, left);
				}
				MainThreadHandler.postDelayedByTag(tag,startTask, 2000L);
			}
		}
	}
}
