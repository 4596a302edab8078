/*
 * Opens the goods detail page for a tapped goods cell on the trade-area page. The goods id comes
 * from the adapter's items at the clicked position.
 */
package com.taldavio.p2n.xunbao.shop;

import android.content.Intent;

import com.taldavio.p2n.frame.recycler.ItemEventListener;

class AreaGoodsItemClickListener extends ItemEventListener {
     final ShopActivityArea area;
     final ShopGoodsAdapter adapter;

    AreaGoodsItemClickListener(ShopActivityArea area, ShopGoodsAdapter adapter) {
        this.area = area;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = ShopActivityGoods.createIntent(area.self(), adapter.items.get(position).getGoodsId());
        area.startActivity(intent);
    }
}
