/*
 * Animates flyingView in a straight line over 300 ms from the position recorded at the last
 * touch-down to the anchor view, then hands the image URL and flyingView to ImageLoaders.
 * recordTouchDown must see an ACTION_DOWN before fly; otherwise the start is the array's initial
 * zeros. The animator set and anchor position are built on the first fly and reused, so later
 * calls only reset the start and end values and do not re-measure the anchor.
 */
package com.taldavio.p2n.xunbao._helper;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.taldavio.p2n.frame.app.AppUtils;
import com.taldavio.p2n.frame.image.ImageLoaders;
import com.taldavio.p2n.xunbao.R;

/**
 * Moves an image view from the last touch position to the anchor view.
 */
public class FlyAnimator {

	private int[]		touchPos	= new int[2];
	private float		anchorX;
	private float		anchorY;

	/**
	 * getTouchY subtracts this from the recorded Y, so the flight starts this far above the
	 * touched view.
	 */
	private int offsetY = (int) AppUtils.getDimension(R.dimen.DIMEN_50PX);

	private ObjectAnimator	animX;
	private ObjectAnimator	animY;

	private AnimatorSet		animatorSet;

	ImageView flyingView;
	ImageView anchorView;
	String imageUrl;
	public FlyAnimator(ImageView flyingView, ImageView anchorView) {
		this.flyingView = flyingView;
		this.anchorView = anchorView;
	}

	private void prepareAnimation() {

		int[] vPos = new int[2];
		anchorView.getLocationOnScreen(vPos);
		anchorX = vPos[0];
		int h = anchorView.getMeasuredHeight();
		// Half the anchor's height above its top: a top of 800 and a height of 100 give 750.
		anchorY = vPos[1] - h / 2;
		animX = ObjectAnimator.ofFloat(flyingView, "x", getTouchX(), anchorX);
		animY = ObjectAnimator.ofFloat(flyingView, "y", getTouchY(), anchorY);
		animatorSet = new AnimatorSet();
		animatorSet.play(animX).with(animY);
		animatorSet.setDuration(300);
		animatorSet.addListener(animatorListener);
	}

	public void recordTouchDown(View touchedView, MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			// Stores the touched view's top-left corner on screen, not the finger position.
			touchedView.getLocationOnScreen(touchPos);
		}
	}

	public void fly(String imgUrl) {
		if (animatorSet == null) {
			prepareAnimation();
		} else {
			animX.setFloatValues(getTouchX(), anchorX);
			animY.setFloatValues(getTouchY(), anchorY);
		}
		// A flight still running is cancelled, so the restart begins from the new touch position.
		if (animatorSet.isStarted()) {
			animatorSet.cancel();
		}
		animatorSet.start();
		imageUrl=imgUrl;
		ImageLoaders.displayPropThumb(imageUrl,flyingView);
	}

	private int getTouchX() {
		return touchPos[0];
	}

	private int getTouchY() {
		return touchPos[1] - offsetY;
	}



	private View.OnTouchListener		touchListener		= new DragTouchListener(this);

	private Animator.AnimatorListener	animatorListener	= new VisibilityAnimatorListener(this);


}
