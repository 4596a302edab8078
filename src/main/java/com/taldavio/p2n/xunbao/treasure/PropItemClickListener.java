/*
 * Opens the prop detail screen for a tapped prop row, passing the tools id of the adapter item at
 * the tapped position, with no header offset.
 */
package com.taldavio.p2n.xunbao.treasure;

import com.taldavio.p2n.frame.recycler.ItemEventListener;

class PropItemClickListener extends ItemEventListener {

    final TreasurePropAdapter adapter;
    final TreasureActivity activity;

    PropItemClickListener(TreasurePropAdapter adapter, TreasureActivity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        adapter.activity.startActivity(PropDetailActivity.createIntent(adapter.getContext(),
                adapter.items.get(position).getToolsId()));
    }
}
