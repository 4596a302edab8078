package com.taldavio.p2n.frame.widget.indicator;

import android.support.v4.view.ViewPager;

/**
 * Keeps the indicator in step with the pager; only onPageSelected does anything.
 */
class IndicatorPageListener implements ViewPager.OnPageChangeListener {

    final IndicatorView view;

    IndicatorPageListener(IndicatorView view) {
        this.view = view;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        /**
         * 当一个新页面被选中时触发提供一个整数的位置被选中的位置
         */
        view.setSelectPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        /**
         * 有三种状态，当这个值改变时触发
         */
    }

}
