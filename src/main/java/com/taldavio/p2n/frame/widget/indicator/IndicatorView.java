package com.taldavio.p2n.frame.widget.indicator;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.taldavio.p2n.frame.app.AppUtils;
import com.taldavio.p2n.frame.util.Logger;
import com.taldavio.p2n.frame.util.MainThreadHandler;
import com.taldavio.p2n.xunbao.R;

/**
 * Radio group with one button per ViewPager item, kept in step with the pager both ways, and
 * optionally advancing every 3 s.
 */
public class IndicatorView extends RadioGroup {

    protected ViewPager viewPager;

    private IndicatorPageListener pageListener;

    int count;
    private int padding;
    private boolean autoPlay;

    /**
     * Unique per instance, so posting and cancelling by tag affect only this view's auto-play
     * callbacks.
     */
    final String tag = "IndicatorView@" + Integer.toHexString(hashCode());

    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * An already checked button is skipped, so its listener does not fire again.
     */
    final void setSelectPosition(int position) {
        RadioButton button = (RadioButton) getChildAt(position);
        if (!button.isChecked()) {
            button.setChecked(true);
        }
    }

    protected RadioButton createButton(int position) {
        RadioButton rbtIndicator = new RadioButton(getContext());
        //添加指示器
        LinearLayout.LayoutParams rbtIndicatorParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rbtIndicator.setButtonDrawable(R.drawable.select_indicator_rbt);
        rbtIndicator.setPadding(padding, padding, padding, padding);
        rbtIndicator.setLayoutParams(rbtIndicatorParams);
        return rbtIndicator;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            Logger.debug(tag, "onAttachedToWindow() called with: ");
        }

        // Restarts auto-play when the view is attached again, since detaching cancels it; a count
        // of 0 or 1 never starts it.
        if (autoPlay && count > 1) {
            MainThreadHandler.postDelayedByTag(tag, new AutoPlayRunnable(this), 3000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!isInEditMode()) {
            Logger.debug(tag, "onDetachedFromWindow() called with: ");
        }
        // Cancels every pending callback with this tag, so none runs after detach.
        MainThreadHandler.cancelByTag(tag);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Throws unless the pager has an adapter; count is read once here, so later changes are not
        // reflected.
        if (viewPager.getAdapter() == null) {
            throw new RuntimeException("viewPager 必须先设置adapter");
        }
        count = viewPager.getAdapter().getCount();

        // Must be set before the buttons are built, because createButton reads padding.
        padding = (int) AppUtils.getDimension(R.dimen.DIMEN_6PX);

        for (int i = 0; i < count; i++) {
            RadioButton rbtIndicator = createButton(i);
            // Each listener holds its button's own position, so a check moves the pager there.
            rbtIndicator.setOnCheckedChangeListener(new PositionCheckListener(this, i));
            addView(rbtIndicator);
        }

        //设置选中
        setSelectPosition(viewPager.getCurrentItem());

        //设置页面滚动监听事件
        pageListener = new IndicatorPageListener(this);
        viewPager.addOnPageChangeListener(pageListener);

        Logger.debug(tag, "viewPager = " + viewPager);
        Logger.debug(tag, "count = " + count);

    }

    public void setupWithViewPager(ViewPager viewPager, boolean autoPlay) {
        setupWithViewPager(viewPager);
        this.autoPlay = autoPlay;

        //是否自动播放
        if (this.autoPlay && count > 1) {
            // The touch listener pauses auto-play while a finger is down.
            MainThreadHandler.postDelayedByTag(tag, new AutoPlayRunnable(this), 3000);
            viewPager.setOnTouchListener(new AutoPlayTouchListener(this));
        }
    }

}
