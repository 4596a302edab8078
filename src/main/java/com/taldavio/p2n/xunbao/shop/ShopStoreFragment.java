/*
 * Shows stores in a four-column pull-to-refresh grid paged through a ListAgency and
 * StoreListRequest, plus a btn_all button handled by StoreAllClickListener. The list is found in
 * initView, configured and loaded in initData, and wired to click handlers in initListener, in
 * that order. Becoming visible again refreshes only an empty list.
 */
package com.taldavio.p2n.xunbao.shop;

import android.support.v7.widget.GridLayoutManager;

import com.taldavio.p2n.frame.activity.BaseFragment;
import com.taldavio.p2n.frame.util.ViewBinder;
import com.taldavio.p2n.frame.paging.ListAgency;
import com.taldavio.p2n.frame.widget.recyclerview.PullToRefreshRecyclerView;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao.shop.request.StoreListRequest;

public class ShopStoreFragment extends BaseFragment<ShopActivity> {

    private PullToRefreshRecyclerView recyclerView;
    private ListAgency pageLoader;

    @Override
    public void onUserVisible(boolean isFirstVisible) {
        super.onUserVisible(isFirstVisible);
        pageLoader.refreshIfEmpty();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.shopping_fragment_shop;
    }

    @Override
    public void initView() {
        recyclerView = (PullToRefreshRecyclerView) findViewById(R.id.ptrRView);
    }

    @Override
    public void initData() {
        recyclerView.setAppBarLayout(getBaseActivity().getAppBarLayout());
        recyclerView.setLayoutManager(new GridLayoutManager(getBaseActivity(), 4));
        storeAdapter = new StoreListAdapter(getBaseActivity());

        StoreListRequest request = new StoreListRequest(this);
        // With this flag set, every page request sends isCommend=true; no sort, keyword, group or
        // category is set, so none of those are sent.
        request.setRecommendOnly(true);
        pageLoader = ListAgency.create(recyclerView, storeAdapter, request)
                .attach().refreshIfNeeded();
    }

    @Override
    public void initListener() {
        storeAdapter.setListener(new ShopStoreClickListener(this));
        ViewBinder.bindClicksInView(getRootView(), new StoreAllClickListener(this), R.id.btn_all);
    }

    StoreListAdapter storeAdapter;
}
