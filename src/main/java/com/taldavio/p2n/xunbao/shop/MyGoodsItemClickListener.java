/*
 * Opens the goods detail page for a tapped goods cell on the activity detail page, using the goods
 * id of the item at the clicked position.
 */
package com.taldavio.p2n.xunbao.shop;

import android.content.Intent;

import com.taldavio.p2n.frame.recycler.ItemEventListener;
import com.taldavio.p2n.xunbao._common.entity.ActiveInfoDetail;

import java.util.List;

class MyGoodsItemClickListener extends ItemEventListener {
     final ShopActivityAct activity;
     final List items;

    MyGoodsItemClickListener(ShopActivityAct activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(int position) {
        // The list is raw, so its elements must be ActiveInfoDetail.MyGoods or this cast throws
        // ClassCastException.
        Intent intent = ShopActivityGoods.createIntent(activity.self(), ((ActiveInfoDetail.MyGoods) items.get(position)).getGoodsId());
        activity.startActivity(intent);
    }
}
