/*
 * Maps the checked sort radio button to a sort option by its index among the group's children,
 * then sets that order on the store list request and reloads it.
 */
package com.taldavio.p2n.xunbao.treasure;

import android.widget.RadioGroup;

import com.taldavio.p2n.xunbao.shop.request.StoreListRequest;

class SortCheckListener implements RadioGroup.OnCheckedChangeListener {
    final TreasureFilterPagerAdapter adapter;

    SortCheckListener(TreasureFilterPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < group.getChildCount(); i++) {
            // A button at an index past the end of SORT_OPTIONS is ignored; for example, the third
            // child picks SORT_OPTIONS[2].
            if (group.getChildAt(i).getId() == checkedId &&
                    i < StoreListRequest.SORT_OPTIONS.length) {
                adapter.storeActivity.request.setOrderBy(StoreListRequest.SORT_OPTIONS[i]);
                adapter.storeActivity.request.refresh();
            }
        }
    }
}
