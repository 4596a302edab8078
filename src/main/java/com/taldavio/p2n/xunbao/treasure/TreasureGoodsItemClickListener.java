/*
 * Opens the goods screen for a tapped row of the treasure main list; position 0 is the header, so
 * position 1 maps to the first item's goods id.
 */
package com.taldavio.p2n.xunbao.treasure;

import android.content.Intent;

import com.taldavio.p2n.frame.recycler.ItemEventListener;
import com.taldavio.p2n.xunbao.shop.ShopActivityGoods;

class TreasureGoodsItemClickListener extends ItemEventListener {

    final TreasureActivity activity;

    TreasureGoodsItemClickListener(TreasureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = ShopActivityGoods
                .createIntent(activity.self(), activity.adapter.items.get(position - 1).getGoodsId());
        activity.startActivity(intent);
    }
}
