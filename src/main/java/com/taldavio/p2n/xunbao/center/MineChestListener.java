/*
 * Acts on chest rows. A row tap opens the chest's detail screen. Delete posts a
 * DeleteShopOrderRequest with the entry's id. Auction converts the entry to a GoodsItem and opens
 * the auction form.
 */
package com.taldavio.p2n.xunbao.center;

import android.content.Context;
import android.view.View;

import com.taldavio.p2n.frame.recycler.ItemEventListener;
import com.taldavio.p2n.frame.http.RequestSender;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao.center.account.DeleteShopOrderRequest;
import com.taldavio.p2n.xunbao.treasure.AuctionAddActivity;
import com.taldavio.p2n.xunbao.treasure.goods.GoodsItem;

class MineChestListener extends ItemEventListener
{
	final MineChestAdapter adapter;

	MineChestListener(MineChestAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(int realPos)
	{
		Context context = adapter.getContext();
		context.startActivity(MineChestDetailActivity.createIntent(context, adapter.items.get(realPos)));
	}

	@Override
	public void onItemViewClick(View view, int realPos)
	{
		if (view.getId() == R.id.btn_delete) {
			DeleteShopOrderRequest request = new DeleteShopOrderRequest(null, adapter.items.get(realPos).getId());
			// The row is removed only when sendJsonPost returns true, and a false result leaves
			// the list as it was.
			boolean isSuccess = RequestSender.sendJsonPost(request);
			if (isSuccess) {
				adapter.items.remove(realPos);
				// Removing and notifying with the same realPos keeps the adapter data and the
				// displayed rows aligned.
				adapter.notifyItemRemoved(realPos);
			}
		} else if (view.getId() == R.id.btn_auction) {
			Context context = adapter.getContext();
			GoodsItem goodsItem = GoodsItem.fromEntity(adapter.items.get(realPos));
			context.startActivity(AuctionAddActivity.createIntent(context, goodsItem));
			adapter.swipeHelper.resetAll();
		}
	}
}
