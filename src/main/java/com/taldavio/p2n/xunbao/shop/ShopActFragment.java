/*
 * Fragment in the shop activity that shows a pull-to-refresh list of activities paged by
 * ListAgency, with a more button that opens the full list. initView must run before initData,
 * which uses the recycler view found there. initData must run before onUserVisible, which uses the
 * pager created there.
 */
package com.taldavio.p2n.xunbao.shop;

import com.taldavio.p2n.frame.activity.BaseFragment;
import com.taldavio.p2n.frame.util.ViewBinder;
import com.taldavio.p2n.frame.paging.ListAgency;
import com.taldavio.p2n.frame.widget.recyclerview.PullToRefreshRecyclerView;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao.shop.request.ActivityListRequest;

public class ShopActFragment extends BaseFragment<ShopActivity> {
    private PullToRefreshRecyclerView ptrRecyclerView;
    private ListAgency pager;


    @Override
    public void onUserVisible(boolean visible) {
        super.onUserVisible(visible);
        // This runs on every visibility change, whether visible is true or false, so the pager
        // gets the refresh call each time.
        pager.refreshIfEmpty();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.shopping_fragment_act;
    }

    @Override
    public void initView() {
        ptrRecyclerView = (PullToRefreshRecyclerView) findViewById(R.id.ptrRView);
    }

    @Override
    public void initData() {
        ptrRecyclerView.setAppBarLayout(getBaseActivity().getAppBarLayout());
        // The chain attaches the pager and asks for a first load straight away, so the list can
        // start loading before the fragment is shown.
        pager = ListAgency.create(ptrRecyclerView, new ActListAdapter(getBaseActivity()), new ActivityListRequest(this)).attach().refreshIfNeeded();
        ViewBinder.bindClicksInView(getRootView(), new ActMoreClickListener(this), R.id.btn_more);
    }

}
