/*
 * Turns the category radio choice into a filter on the store list request and reloads it; the
 * first button clears the filter with null, and the next three set ids "1" to "3".
 */
package com.taldavio.p2n.xunbao.treasure;

import android.widget.RadioGroup;

import com.taldavio.p2n.xunbao.R;

class CategoryCheckListener implements RadioGroup.OnCheckedChangeListener {
    final TreasureFilterPagerAdapter adapter;

    CategoryCheckListener(TreasureFilterPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rbtn0:
                adapter.storeActivity.request.setCategoryId(null);
                break;
            case R.id.rbtn1:
                adapter.storeActivity.request.setCategoryId("1");
                break;
            case R.id.rbtn2:
                adapter.storeActivity.request.setCategoryId("2");
                break;
            case R.id.rbtn3:
                adapter.storeActivity.request.setCategoryId("3");
                break;
            default:
                break;
        }
        // The refresh runs for every checked id, including unknown ones that leave the category
        // unchanged.
        adapter.storeActivity.request.refresh();
    }
}
