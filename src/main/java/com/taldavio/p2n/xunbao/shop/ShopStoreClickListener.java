/*
 * Opens the store detail screen for the tapped store cell, reading the store ID from the
 * fragment's adapter item at that position.
 */
package com.taldavio.p2n.xunbao.shop;

import com.taldavio.p2n.frame.recycler.ItemEventListener;
import com.taldavio.p2n.xunbao._common.entity.StoreInfo;

class ShopStoreClickListener extends ItemEventListener {

    ShopStoreClickListener(ShopStoreFragment fragment) {
        this.fragment = fragment;
    }
    final ShopStoreFragment fragment;

    @Override
    public void onItemClick(int position) {
        StoreInfo item =  fragment.storeAdapter.items.get(position);
        String storeId = item.getStoreId();
        fragment.startActivity(ShopActivityStore.createIntent(fragment.getBaseActivity(), storeId));
    }
}
