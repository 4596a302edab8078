/*
 * Pairs a pull-to-refresh list of props with MinePropListRequest through a ListAgency that is
 * attached and refreshed once.
 */
package com.taldavio.p2n.xunbao.center;

import android.support.v7.widget.RecyclerView;

import com.taldavio.p2n.frame.activity.BaseFragment;
import com.taldavio.p2n.frame.paging.ListAgency;
import com.taldavio.p2n.frame.widget.recyclerview.PullToRefreshRecyclerView;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao.center.account.MinePropListRequest;

/**
 * Shows the user's props. The adapter and list agency are built the first time the fragment
 * becomes visible.
 */
public class MinePropFragment extends BaseFragment
{
	@Override
	public void onUserVisible(boolean firstVisible)
	{
		if (firstVisible) {
			// The layout root must be a PullToRefreshRecyclerView for this cast.
			PullToRefreshRecyclerView ptrView = (PullToRefreshRecyclerView) getRootView();
			RecyclerView recyclerView = ptrView.getRecyclerView();
			// Held only in a local, since nothing in this fragment uses the adapter again after
			// setup.
			MinePropAdapter propAdapter = new MinePropAdapter(getBaseActivity(), recyclerView);

			ListAgency.create(ptrView, propAdapter, new MinePropListRequest(this))
					.attach().refreshIfNeeded();
		}
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.layout_ptr_recyclerview;
	}
}
