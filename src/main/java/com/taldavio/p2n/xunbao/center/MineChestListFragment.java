/*
 * Shows the user's chests in a pull-to-refresh list and drops a chest once a goods order for it
 * completes. Setup waits until the fragment is first visible, then builds the adapter and a
 * ListAgency pairing it with ChestListRequest. Order results arrive through the Guava @Subscribe
 * handler.
 */
package com.taldavio.p2n.xunbao.center;

import android.support.v7.widget.RecyclerView;

import com.taldavio.p2n.frame.activity.BaseFragment;
import com.taldavio.p2n.frame.paging.ListAgency;
import com.taldavio.p2n.frame.widget.recyclerview.PullToRefreshRecyclerView;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao.center.account.ChestListRequest;
import com.taldavio.p2n.xunbao.treasure.goods.GoodsItem;
import com.taldavio.p2n.xunbao.treasure.request.GoodsOrderResult;
import com.google.common.eventbus.Subscribe;

public class MineChestListFragment extends BaseFragment
{
	private MineChestAdapter chestAdapter;

	@Override
	public void onUserVisible(boolean firstVisible)
	{
		if (firstVisible) {
			registerRxManager();
			// The layout root must be a PullToRefreshRecyclerView for this cast.
			PullToRefreshRecyclerView ptrView = (PullToRefreshRecyclerView) getRootView();
			RecyclerView recyclerView = ptrView.getRecyclerView();
			// The adapter and list agency are built the first time the fragment becomes visible.
			chestAdapter = new MineChestAdapter(getBaseActivity(), recyclerView);
			ChestListRequest request = new ChestListRequest(this);

			ListAgency.create(ptrView, chestAdapter, request).attach().refreshIfNeeded();
		}
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.layout_ptr_recyclerview;
	}

	@Subscribe
	public void onEvent(GoodsOrderResult result)
	{
		// delete solved record
		GoodsItem finishedOrder = result.data;
		// This is a linear search by goodsId. Only the first match is removed, and nothing changes
		// when no row matches.
		for (int index = 0; index < chestAdapter.items.size(); index++)
			if (finishedOrder.goodsId.equals(chestAdapter.items.get(index).getGoodsId())) {
				chestAdapter.items.remove(index);
				// The same index is used for the removal and the notify, so the view animates out
				// the row that was removed.
				chestAdapter.notifyItemRemoved(index);
				return;
			}
	}
}
