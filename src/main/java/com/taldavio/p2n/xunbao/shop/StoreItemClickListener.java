/*
 * Opens the store detail page for a tapped store cell on the trade-area page. The store id comes
 * from the adapter's item at that position.
 */
package com.taldavio.p2n.xunbao.shop;

import android.content.Intent;

import com.taldavio.p2n.frame.recycler.ItemEventListener;

class StoreItemClickListener extends ItemEventListener {
     final ShopActivityArea area;
     final StoreListAdapter adapter;

    StoreItemClickListener(ShopActivityArea area, StoreListAdapter adapter) {
        this.area = area;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = ShopActivityStore.createIntent(area.self(), adapter.items.get(position).getStoreId());
        area.startActivity(intent);

    }
}
