/*
 * Opens the trade-area scene for the store shown on the store page. It uses the business group id
 * from the StoreInfoResponse captured when the guide button was bound.
 */
package com.taldavio.p2n.xunbao.shop;

import android.view.View;

import com.taldavio.p2n.xunbao.shop.request.StoreInfoResponse;
import com.taldavio.p2n.xunbao.visualmap.TradeAreaSceneActivity;

class TradeAreaClickListener implements View.OnClickListener {
     final ShopActivityStore store;
     final StoreInfoResponse response;

    TradeAreaClickListener(ShopActivityStore store, StoreInfoResponse response) {
        this.store = store;
        this.response = response;
    }

    @Override
    public void onClick(View v) {
        store.startActivity(TradeAreaSceneActivity.createIntent(store.self(), response.data.getBusinessGroupId()));
    }
}
