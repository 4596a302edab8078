package com.taldavio.p2n.frame.widget.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RadioButton;

import com.taldavio.p2n.xunbao.R;

/**
 * Indicator whose buttons are inflated from shake_indicator_title_rbt1 and labelled with
 * viewPager.getAdapter().getPageTitle(position).
 */
public class IndicatorTitle1 extends IndicatorView {

    private LayoutInflater inflater;

    public IndicatorTitle1(Context context) {
        super(context);
        init();
    }

    public IndicatorTitle1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflater = LayoutInflater.from(getContext());
    }

    /**
     * Not attached on inflate, because IndicatorView adds the button itself after setting its
     * check listener.
     */
    @Override
    protected RadioButton createButton(int position) {
        RadioButton button = (RadioButton) inflater.inflate(R.layout.shake_indicator_title_rbt1, this, false);
        button.setText(viewPager.getAdapter().getPageTitle(position));
        return button;
    }

}
