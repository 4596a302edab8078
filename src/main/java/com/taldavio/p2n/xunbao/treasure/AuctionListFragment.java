/*
 * Shows ongoing auctions as a pull-to-refresh list: the fragment's root view is the
 * pull-to-refresh widget, and ListAgency joins it with an OngoingAuctionAdapter and a goods status
 * request with status 0.
 */
package com.taldavio.p2n.xunbao.treasure;

import com.taldavio.p2n.frame.activity.BaseFragment;
import com.taldavio.p2n.frame.paging.ListAgency;
import com.taldavio.p2n.frame.widget.recyclerview.PullToRefreshRecyclerView;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao.treasure.request.GoodsStatusListRequest;

public class AuctionListFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ptr_recyclerview;
    }

    @Override
    public void initData() {
        PullToRefreshRecyclerView pullView = (PullToRefreshRecyclerView) getRootView();
        // OngoingAuctionAdapter's constructor also reads this fragment's root view, so it can be
        // built only after the layout is inflated, as it is here.
        ListAgency.create(pullView, new OngoingAuctionAdapter(this),
                new GoodsStatusListRequest(getBaseActivity(), 0))
                .attach().refreshIfNeeded();
    }
}
