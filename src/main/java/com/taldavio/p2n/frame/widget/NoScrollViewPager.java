/*
 * A ViewPager whose swipe paging can be turned off through the noScroll attribute or setNoScroll.
 * Page changes made through setCurrentItem still go through.
 */
package com.taldavio.p2n.frame.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao.Styleables;

public class NoScrollViewPager extends ViewPager{
	private boolean noScroll;

	public NoScrollViewPager(Context context) {
		this(context, null);
	}

	public NoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray arr = context.obtainStyledAttributes(attrs, Styleables.NoScrollViewPager);
		// Defaults to true, so touch paging is off unless the layout sets noScroll to false. The
		// one-argument constructor passes null attrs and gets this default.
		noScroll = arr.getBoolean(R.styleable.NoScrollViewPager_noScroll, true);
		arr.recycle();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// When noScroll is true, the && skips ViewPager entirely, so no drag starts and the event
		// is left unconsumed.
		return !noScroll && super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return !noScroll && super.onTouchEvent(ev);
	}

	@Override
	public void scrollTo(int x, int y) {
		super.scrollTo(x, y);
	}

	@Override
	public void setCurrentItem(int item) {
		super.setCurrentItem(item);
	}

	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		super.setCurrentItem(item, smoothScroll);
	}

	public void setNoScroll(boolean noScroll) {
		this.noScroll = noScroll;
	}
}
