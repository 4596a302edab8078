/*
 * Shows nearby trade areas in a pull-to-refresh list paged by a ListAgency that
 * CityStoreListRequest feeds. initData builds the adapter and loader, and initListener then hangs
 * the row click handler on that same adapter. Whenever the page becomes visible, the loader
 * reloads only if the list is still empty.
 */
package com.taldavio.p2n.xunbao.shop;

import com.taldavio.p2n.frame.activity.BaseFragment;
import com.taldavio.p2n.frame.paging.ListAgency;
import com.taldavio.p2n.frame.widget.recyclerview.PullToRefreshRecyclerView;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao.shop.request.CityStoreListRequest;

public class ShopAreaFragment extends BaseFragment<ShopActivity> {

    private ListAgency pageLoader;

    @Override
    public void onUserVisible(boolean isFirstVisible) {
        super.onUserVisible(isFirstVisible);
        pageLoader.refreshIfEmpty();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ptr_recyclerview;
    }

    @Override
    public void initData() {
        areaAdapter = new ShopAreaAdapter(this, getBaseActivity());

        // The layout's root view is itself the pull-to-refresh list, so it is cast directly
        // instead of being looked up by ID.
        PullToRefreshRecyclerView recyclerView = (PullToRefreshRecyclerView) getRootView();
        recyclerView.setAppBarLayout(getBaseActivity().getAppBarLayout());

        pageLoader = ListAgency.create(recyclerView, areaAdapter, new CityStoreListRequest(this))
                .attach().refreshIfNeeded();
    }

    @Override
    public void initListener() {
        areaAdapter.setListener(new ShopAreaClickListener(this));
    }

    ShopAreaAdapter areaAdapter;
}
