/*
 * Empty tab-selection callbacks, so a listener overrides only the TabLayout events it needs.
 */
package com.taldavio.p2n.frame.listener;

import android.support.design.widget.TabLayout;

public class TabSelectionAdapter implements TabLayout.OnTabSelectedListener {

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
