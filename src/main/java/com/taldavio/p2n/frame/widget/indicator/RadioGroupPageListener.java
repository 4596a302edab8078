package com.taldavio.p2n.frame.widget.indicator;

import android.support.v4.view.ViewPager;

/**
 * Only onPageSelected acts: it checks the button at that position in the group.
 */
class RadioGroupPageListener implements ViewPager.OnPageChangeListener {

    final IndicatorRadioGroup group;

    RadioGroupPageListener(IndicatorRadioGroup group) {
        this.group = group;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        group.checkItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
