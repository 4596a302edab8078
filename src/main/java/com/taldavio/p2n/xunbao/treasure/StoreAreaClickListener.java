/*
 * Applies a tapped business group as the store filter: sets its id on the activity's shared
 * request, refreshes the list, then closes the open filter panel.
 */
package com.taldavio.p2n.xunbao.treasure;

import com.taldavio.p2n.frame.recycler.ItemEventListener;

class StoreAreaClickListener extends ItemEventListener {

    final ShopActivityStoreAll activity;
    final BizAreaAdapter bizAreaAdapter;

    StoreAreaClickListener(ShopActivityStoreAll activity, BizAreaAdapter adapter) {
        this.activity = activity;
        this.bizAreaAdapter = adapter;
    }

    @Override
    public void onItemClick(int position) {
        activity.request.setBizGroupId(bizAreaAdapter.items.get(position).getBusinessGroupId());
        activity.request.refresh();

        activity.resetFilter();
    }
}
