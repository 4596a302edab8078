/*
 * Moves the owner's flyingView to each touch event's raw screen coordinates; returning false
 * leaves the event unconsumed for other handlers.
 */
package com.taldavio.p2n.xunbao._helper;

import android.view.MotionEvent;
import android.view.View;

@SuppressWarnings("ALL")
class DragTouchListener implements View.OnTouchListener {
	final FlyAnimator owner;

	DragTouchListener(FlyAnimator owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		owner.flyingView.setX(event.getRawX());
		owner.flyingView.setY(event.getRawY());
		return false;
	}
}
