/*
 * Opens PropDetailActivity for a tapped prop, passing the tools id of items.get(position).
 * Positions index the list directly, because this adapter has no header row.
 */
package com.taldavio.p2n.xunbao.treasure;

import com.taldavio.p2n.frame.recycler.ItemEventListener;

class PropListItemListener extends ItemEventListener {

    final PropListAdapter adapter;
    final PropListActivity activity;

    PropListItemListener(PropListAdapter adapter, PropListActivity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        adapter.activity.startActivity(PropDetailActivity.createIntent(adapter.getContext(), adapter.items.get(position).getToolsId()));
    }

}
