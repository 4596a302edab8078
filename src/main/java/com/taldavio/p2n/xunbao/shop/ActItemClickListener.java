/*
 * Opens the activity detail screen for a tapped row, taking the activity id from the adapter's
 * item at the clicked position.
 */
package com.taldavio.p2n.xunbao.shop;

import com.taldavio.p2n.frame.recycler.ItemEventListener;

class ActItemClickListener extends ItemEventListener {
     final ActListAdapter adapter;

    ActItemClickListener(ActListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(int position) {
        adapter.getContext().startActivity(ShopActivityAct.buildActiveIntent(adapter.getContext(), adapter.items.get(position).getActivityId()));
    }
}
