/*
 * Opens the detail page of the tapped store by its store id; the activity serves both as the
 * intent's context and as the starter.
 */
package com.taldavio.p2n.xunbao.treasure;

import android.content.Intent;

import com.taldavio.p2n.frame.recycler.ItemEventListener;
import com.taldavio.p2n.xunbao.shop.ShopActivityStore;

class StoreClickListener extends ItemEventListener {
    final ShopActivityStoreAll activity;
    final StoreAdapter adapter;

    StoreClickListener(ShopActivityStoreAll activity, StoreAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = ShopActivityStore.createIntent(activity.self(),
                adapter.items.get(position).getStoreId());
        activity.startActivity(intent);
    }
}
