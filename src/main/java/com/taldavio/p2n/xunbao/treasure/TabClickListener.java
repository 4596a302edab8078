/*
 * Routes taps on the three filter tab buttons to toggleFilter with each one's page index: area 0,
 * category 1, sort 2; other view ids are ignored.
 */
package com.taldavio.p2n.xunbao.treasure;

import android.view.View;

import com.taldavio.p2n.xunbao.R;

class TabClickListener implements View.OnClickListener {
    final ShopActivityStoreAll activity;

    TabClickListener(ShopActivityStoreAll activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each index is both a pager page and the button's child position in the activity's
            // container.
            case R.id.btn_trade_area:
                activity.toggleFilter(activity.tradeAreaButton, 0);
                break;
            case R.id.btn_trade_category:
                activity.toggleFilter(activity.tradeCategoryButton, 1);
                break;
            case R.id.btn_soft:
                activity.toggleFilter(activity.sortButton, 2);
                break;
            default:
                break;
        }
    }
}
