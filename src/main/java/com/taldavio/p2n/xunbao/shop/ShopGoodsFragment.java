/*
 * Shows goods in a three-column pull-to-refresh grid, loaded page by page through a ListAgency and
 * StoreGoodsListRequest. initView must find the list before initData configures it, and initData
 * must create the adapter before initListener sets its click handler. When the page becomes
 * visible again, the loader refreshes only if nothing is loaded.
 */
package com.taldavio.p2n.xunbao.shop;

import android.support.v7.widget.GridLayoutManager;

import com.taldavio.p2n.frame.activity.BaseFragment;
import com.taldavio.p2n.frame.paging.ListAgency;
import com.taldavio.p2n.frame.widget.recyclerview.PullToRefreshRecyclerView;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao.shop.request.StoreGoodsListRequest;

public class ShopGoodsFragment extends BaseFragment<ShopActivity> {

    private PullToRefreshRecyclerView recyclerView;
    private ListAgency pageLoader;

    @Override
    public void onUserVisible(boolean isFirstVisible) {
        super.onUserVisible(isFirstVisible);
        pageLoader.refreshIfEmpty();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.shopping_fragment_new;
    }

    @Override
    public void initView() {
        recyclerView = (PullToRefreshRecyclerView) findViewById(R.id.ptrRView);
    }

    @Override
    public void initData() {
        recyclerView.setAppBarLayout(getBaseActivity().getAppBarLayout());
        recyclerView.setLayoutManager(new GridLayoutManager(getBaseActivity(), 3));
        goodsAdapter = new ShopGoodsAdapter(getBaseActivity());

        // The request has no area or store filter, and its recommended flag starts on, so it sends
        // isCommend with location and the base loader's own fields.
        pageLoader = ListAgency.create(recyclerView, goodsAdapter, new StoreGoodsListRequest(this))
                .attach().refreshIfNeeded();
    }

    @Override
    public void initListener() {
        goodsAdapter.setListener(new ShopGoodsClickListener(this));
    }

    ShopGoodsAdapter goodsAdapter;
}
