/*
 * A LinearLayout kept square at the smaller of the offered width and height, which refills itself
 * with nine items inflated from shake_around_item whenever its bounds change.
 */
package com.taldavio.p2n.frame.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.taldavio.p2n.xunbao.R;

public class NineGridView extends LinearLayout {

	private final int itemCount = 9;

	public NineGridView(Context context) {
		super(context);
	}

	public NineGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NineGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void inflateItems() {
		// Clearing first keeps repeated layouts from piling up items. Inflating with this view as
		// root attaches each item directly.
		removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(getContext());
		for (int i = 0; i < itemCount; i++) {
			inflater.inflate(R.layout.shake_around_item, this);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// changed is false while the bounds stay the same, so the layout pass that addView
		// requests does not inflate again.
		if (changed) {
			inflateItems();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Specs offering 1080 by 600 become an exact 600 by 600 measure.
		int sizeSpec = Math.min(MeasureSpec.getSize(widthMeasureSpec),
				MeasureSpec.getSize(heightMeasureSpec));
		int measureSpec = MeasureSpec.makeMeasureSpec(sizeSpec,
				MeasureSpec.EXACTLY);
		super.onMeasure(measureSpec, measureSpec);
	}
}
