/*
 * Opens the search screen whenever the bound view, the trade-area page's search box, is tapped,
 * whichever view fired.
 */
package com.taldavio.p2n.xunbao.shop;

import android.view.View;

import com.taldavio.p2n.xunbao.treasure.SearchActivity;

class SearchClickListener implements View.OnClickListener {
     final ShopActivityArea activity;

    SearchClickListener(ShopActivityArea activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openActivity(SearchActivity.class);
    }
}
