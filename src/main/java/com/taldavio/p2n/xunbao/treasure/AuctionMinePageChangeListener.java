/*
 * Keeps the auction-mine pager in step with its tabs: selecting a tab moves the activity's view
 * pager to the page at the tab's position, with a smooth scroll.
 */
package com.taldavio.p2n.xunbao.treasure;

import android.support.design.widget.TabLayout;

import com.taldavio.p2n.frame.listener.TabSelectionAdapter;

class AuctionMinePageChangeListener extends TabSelectionAdapter {

    final AuctionMineActivity activity;

    AuctionMinePageChangeListener(AuctionMineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.viewPager.setCurrentItem(tab.getPosition(), true);
    }
}
