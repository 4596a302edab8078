/*
 * Handles a tap in the area list by moving the single selection to the tapped area, then replacing
 * the business-group list with that area's groups and redrawing both lists.
 */
package com.taldavio.p2n.xunbao.treasure;

import com.taldavio.p2n.frame.recycler.ItemEventListener;
import com.taldavio.p2n.xunbao._common.entity.QueryArea;

class AreaClickListener extends ItemEventListener {
    final ShopActivityStoreAll activity;
    final AreaAdapter areaAdapter;
    final BizAreaAdapter bizAreaAdapter;

    AreaClickListener(ShopActivityStoreAll activity, AreaAdapter areaAdapter,
                      BizAreaAdapter bizAreaAdapter) {
        this.activity = activity;
        this.areaAdapter = areaAdapter;
        this.bizAreaAdapter = bizAreaAdapter;
    }

    @Override
    public void onItemClick(int position) {
        // Clearing every flag first keeps at most one area selected; without it earlier picks
        // would stay highlighted.
        activity.clearAreaSelection(areaAdapter.items);
        QueryArea area = areaAdapter.items.get(position);
        area.selected = true;

        // The group adapter's list is changed in place, so both adapters must be notified
        // afterwards for the rows to redraw.
        bizAreaAdapter.items.clear();
        bizAreaAdapter.items.addAll(area.getBizAreaList());
        bizAreaAdapter.notifyDataSetChanged();
        areaAdapter.notifyDataSetChanged();
    }
}
