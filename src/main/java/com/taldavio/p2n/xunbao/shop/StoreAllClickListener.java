/*
 * Click handler that opens the full store list screen through the store fragment's openActivity,
 * whichever view was tapped.
 */
package com.taldavio.p2n.xunbao.shop;

import android.view.View;

import com.taldavio.p2n.xunbao.treasure.ShopActivityStoreAll;

class StoreAllClickListener implements View.OnClickListener {
     final ShopStoreFragment fragment;

    StoreAllClickListener(ShopStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openActivity(ShopActivityStoreAll.class);
    }
}
