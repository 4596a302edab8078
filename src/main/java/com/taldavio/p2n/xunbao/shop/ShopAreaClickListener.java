/*
 * Turns a tap on a row of the area list into opening the area detail screen for that row's
 * business group ID.
 */
package com.taldavio.p2n.xunbao.shop;

import com.taldavio.p2n.frame.recycler.ItemEventListener;
import com.taldavio.p2n.xunbao._common.entity.TradeAreaDetail;

/** @see com.taldavio.p2n.xunbao.shop.ShopAreaFragment */
class ShopAreaClickListener extends ItemEventListener {
    ShopAreaClickListener(ShopAreaFragment fragment) {
        this.fragment = fragment;
    }

    final ShopAreaFragment fragment;

    @Override
    public void onItemClick(int position) {
        // The position indexes the fragment's adapter items directly, so it must match the list
        // the adapter is currently showing.
        TradeAreaDetail item = fragment.areaAdapter.items.get(position);
        String areaId = item.getBusinessGroupId();
        fragment.startActivity(ShopActivityArea.createIntent(fragment.getBaseActivity(), areaId));
    }
}
