package com.taldavio.p2n.frame.widget.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao.Styleables;

/**
 * Horizontal radio group whose buttons follow a ViewPager's pages; buttons are either existing
 * children or inflated from itemLayout.
 */
public class IndicatorRadioGroup extends RadioGroup {

    CompoundButton.OnCheckedChangeListener checkListener = new RadioGroupCheckListener(this);

    private String[] titles;
    private int itemLayout;
    private boolean preInflate;

    boolean forceLayout;

    ViewPager viewPager;

    public IndicatorRadioGroup(Context context) {
        this(context, null);
    }

    public IndicatorRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);

        // Index 0 is preInflate, default false; index 1 is itemLayout, default -1.
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.IndicatorRadioGroup);
        preInflate = a.getBoolean(R.styleable.IndicatorRadioGroup_preInflate, false);
        itemLayout = a.getResourceId(R.styleable.IndicatorRadioGroup_itemLayout, -1);
        a.recycle();
    }

    private void syncWithPager() {
        // Nothing is bound unless the pager has an adapter with more than one page.
        if (viewPager != null && viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > 1) {
            // Existing children are bound in order, so child i gets titles[i].
            if (preInflate) {
                for (int i = 0; i < getChildCount(); i++) {
                    bindButton((RadioButton) getChildAt(i), i);
                }
            } else {
                // forceLayout makes every check change request a layout.
                forceLayout = true;
                inflateItems();
            }
            // Needs a RadioButton child at the pager's current index.
            checkItem(viewPager.getCurrentItem());
            viewPager.addOnPageChangeListener(new RadioGroupPageListener(this));
        }
    }

    final void checkItem(int position) {
        ((RadioButton) getChildAt(position)).setChecked(true);
    }

    private void bindButton(RadioButton button, int position) {
        button.setOnCheckedChangeListener(checkListener);
        // A null array or an out-of-range position leaves the button text unchanged.
        if (titles != null && position >= 0 && position < titles.length) {
            button.setText(titles[position]);
        }
    }

    private void inflateItems() {
        int count = viewPager.getAdapter().getCount();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < count; i++) {
            // Passing this as root attaches the new item, so getChildAt(i) finds it only if the
            // group started empty.
            inflater.inflate(itemLayout, this);
            bindButton((RadioButton) getChildAt(i), i);
        }
    }

    public void setupWithViewPager(ViewPager viewPager) {
        setupWithViewPager(viewPager, null);
    }

    public void setupWithViewPager(ViewPager viewPager, String[] titles) {
        this.viewPager = viewPager;
        this.titles = titles;
        syncWithPager();
    }

}
