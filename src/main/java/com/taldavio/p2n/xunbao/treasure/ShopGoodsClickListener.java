/*
 * Opens the goods detail page for the tapped row, using that item's goods id and the adapter's
 * context, started from the adapter's activity.
 */
package com.taldavio.p2n.xunbao.treasure;

import com.taldavio.p2n.frame.recycler.ItemEventListener;
import com.taldavio.p2n.xunbao.shop.ShopActivityGoods;

class ShopGoodsClickListener extends ItemEventListener {
    final ShopGoodsAdapter adapter;
    final ShopActivityGoodsAll activity;

    ShopGoodsClickListener(ShopGoodsAdapter adapter, ShopActivityGoodsAll activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        adapter.activity.startActivity(ShopActivityGoods.createIntent(adapter.getContext(), adapter.items.get(position).getGoodsId()));
    }
}
