/*
 * Callbacks for a pager's scroll progress, page selection and scroll-state changes.
 */
package com.taldavio.p2n.frame.widget;

/**
 * 当页面位置改变时的回调接口。.
 */
public interface OnPageChangeListener {
   
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
