package com.taldavio.p2n.frame.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView for use inside a scroll view: it measures all its rows (its full height) and leaves
 * the scrolling to its parent.
 */
public class RecyclerExpandSpecView extends RecyclerView {

    public RecyclerExpandSpecView(Context context) {
        this(context, null);
    }

    public RecyclerExpandSpecView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerExpandSpecView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
