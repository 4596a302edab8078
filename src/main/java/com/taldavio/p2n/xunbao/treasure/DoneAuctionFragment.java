/*
 * Shows finished auctions as a pull-to-refresh list: the fragment's root view is the
 * pull-to-refresh widget, and ListAgency joins it with a DoneAuctionAdapter and a goods status
 * request with status 1.
 */
package com.taldavio.p2n.xunbao.treasure;

import com.taldavio.p2n.frame.activity.BaseFragment;
import com.taldavio.p2n.frame.paging.ListAgency;
import com.taldavio.p2n.frame.widget.recyclerview.PullToRefreshRecyclerView;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao.treasure.request.GoodsStatusListRequest;

public class DoneAuctionFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ptr_recyclerview;
    }

    @Override
    public void initData() {
        // The cast holds only while the layout's root element is a PullToRefreshRecyclerView.
        PullToRefreshRecyclerView pullView = (PullToRefreshRecyclerView) getRootView();
        ListAgency.create(pullView, new DoneAuctionAdapter(this),
                new GoodsStatusListRequest(getBaseActivity(), 1))
                .attach().refreshIfNeeded();
    }
}
