/*
 * A ViewPager that posts a scroll task on the main-thread handler three seconds after scheduling,
 * while it has an adapter with at least one page. The scheduled flag records whether a post is
 * pending, so scheduling twice does not queue two posts, and cancelling removes something only
 * when a post is pending. A finger down stops the timer and lifting or cancelling the gesture
 * restarts it; attaching and setAdapter start it, and detaching stops it.
 */
package com.taldavio.p2n.frame.widget;

import android.content.Context;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.taldavio.p2n.frame.util.MainThreadHandler;

/**
 * viewPager 自动滚动
 */
public class AutoScrollViewPager extends ViewPager {
	private boolean scheduled;
	private Runnable scrollTask;

	public AutoScrollViewPager(Context context) {
		this(context, null);
	}

	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Does nothing if a post is already pending, and posts nothing with no adapter or zero pages.
	 * The task is created once and reused, so cancelAutoScroll can remove it by identity.
	 */
	private void scheduleAutoScroll() {
		if (!scheduled) {
			if (getAdapter() != null && getAdapter().getCount() > 0) {
				if (scrollTask == null) {
					scrollTask = new AutoScrollTask(this);
				}
				postNextScroll();
			} else {
				scheduled = false;
			}
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			cancelAutoScroll();
		} else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
			scheduleAutoScroll();
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Posts regardless of the flag and then sets it, so each direct call queues another run.
	 */
	public void postNextScroll() {
		MainThreadHandler.mainHandler.postAtTime(scrollTask, SystemClock.uptimeMillis() + 3000L);
		scheduled = true;
	}

	public void cancelAutoScroll() {
		if (scheduled) {
			MainThreadHandler.mainHandler.removeCallbacks(scrollTask);
			scheduled = false;
		}
	}

	@Override
	protected void onAttachedToWindow() {
		scheduleAutoScroll();
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		cancelAutoScroll();
		super.onDetachedFromWindow();
	}

	@Override
	public void setAdapter(PagerAdapter adapter) {
		super.setAdapter(adapter);
		scheduleAutoScroll();
	}

}
