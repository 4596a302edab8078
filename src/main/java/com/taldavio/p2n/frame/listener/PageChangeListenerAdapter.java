/*
 * Empty page-change callbacks, so a listener overrides only the ViewPager events it needs.
 */
package com.taldavio.p2n.frame.listener;

import android.support.v4.view.ViewPager;

public class PageChangeListenerAdapter implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
