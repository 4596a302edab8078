/*
 * Opens the goods detail page for a tapped cell in the store page's goods grid. The goods id comes
 * from the adapter's current item at the clicked position.
 */
package com.taldavio.p2n.xunbao.shop;

import android.content.Intent;

import com.taldavio.p2n.frame.recycler.ItemEventListener;

class StoreGoodsItemClickListener extends ItemEventListener {
     final ShopActivityStore store;
     final ShopGoodsAdapter adapter;

    StoreGoodsItemClickListener(ShopActivityStore store, ShopGoodsAdapter adapter) {
        this.store = store;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = ShopActivityGoods.createIntent(store.self(), adapter.items.get(position).getGoodsId());
        store.startActivity(intent);
    }
}
