/*
 * Opens the auction detail screen for a tapped list row, passing the auction goods id of the
 * adapter item at the same position, with no header offset.
 */
package com.taldavio.p2n.xunbao.treasure;

import com.taldavio.p2n.frame.recycler.ItemEventListener;

class AuctionItemClickListener extends ItemEventListener {

    final AuctionListAdapter adapter;
    final AuctionActivity activity;

    AuctionItemClickListener(AuctionListAdapter adapter, AuctionActivity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        adapter.activity.startActivity(AuctionDetailActivity.createIntent(adapter.getContext(),
                adapter.items.get(position).getPaiGoodsId()));
    }
}
