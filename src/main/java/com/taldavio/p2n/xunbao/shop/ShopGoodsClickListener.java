/*
 * Opens the goods detail screen for the tapped grid cell, looking the entry up by position in the
 * fragment's adapter and passing its goods ID.
 */
package com.taldavio.p2n.xunbao.shop;

import com.taldavio.p2n.frame.recycler.ItemEventListener;
import com.taldavio.p2n.xunbao._common.entity.GoodsInfo2;

class ShopGoodsClickListener extends ItemEventListener {

    ShopGoodsClickListener(ShopGoodsFragment fragment) {
        this.fragment = fragment;
    }
    final ShopGoodsFragment fragment;

    @Override
    public void onItemClick(int position) {
        GoodsInfo2 item =  fragment.goodsAdapter.items.get(position);
        String goodsId = item.getGoodsId();
        fragment.startActivity(ShopActivityGoods.createIntent(fragment.getBaseActivity(), goodsId));
    }
}
