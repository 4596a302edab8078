/*
 * Handles the cancel button on ongoing auction rows, while plain row taps do nothing.
 */
package com.taldavio.p2n.xunbao.treasure;

import com.taldavio.p2n.frame.recycler.ItemEventListener;
import com.taldavio.p2n.frame.http.RequestSender;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao.treasure.request.CancelAuctionRequest;

class OngoingAuctionClickListener extends ItemEventListener {

    final OngoingAuctionAdapter adapter;
    final AuctionListFragment fragment;

    OngoingAuctionClickListener(OngoingAuctionAdapter adapter, AuctionListFragment fragment) {
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onItemViewClick(android.view.View view, int position) {
        switch (view.getId()) {
            case R.id.btn_auction_cancel:
                // The row is removed only when the cancel request reports success. It is removed
                // at the same position used to read its id, and notifyItemRemoved keeps the items
                // list and the shown rows in step.
                if (RequestSender.sendJsonPost(new CancelAuctionRequest(null, adapter.items.get(position).getPaiGoodsId()))) {
                    adapter.items.remove(position);
                    adapter.notifyItemRemoved(position);
                }
                break;
            default:
                break;
        }
    }
}
