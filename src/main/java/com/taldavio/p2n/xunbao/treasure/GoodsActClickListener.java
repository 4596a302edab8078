/*
 * Opens the shop activity screen for a tapped row, building the intent from the activity id of the
 * adapter item at the tapped position; unlike the task list, no header offset is applied.
 */
package com.taldavio.p2n.xunbao.treasure;

import com.taldavio.p2n.frame.recycler.ItemEventListener;
import com.taldavio.p2n.xunbao.shop.ShopActivityAct;

class GoodsActClickListener extends ItemEventListener {
    final GoodsActActivity activity;
    final GoodsActAdapter adapter;

    GoodsActClickListener(GoodsActActivity activity, GoodsActAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(int position) {
        activity.startActivity(ShopActivityAct.buildActiveIntent(
                activity.self(), adapter.items.get(position).getActiveId()));
    }
}
