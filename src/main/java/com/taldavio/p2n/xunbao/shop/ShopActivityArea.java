/*
 * Builds a trade-area page in onCreate from the tradeAreaId extra. It sends the area detail
 * request, then sets up three separately paged lists for activities, goods and stores. Each list
 * has its own adapter, request and layout manager. The header is filled by the event-bus handler
 * for the detail response, after it checks the tag. The collect helper is created in onCreate and
 * released in onDestroy.
 */
package com.taldavio.p2n.xunbao.shop;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;

import com.taldavio.p2n.frame.activity.BaseActivity;
import com.taldavio.p2n.frame.http.RequestSender;
import com.taldavio.p2n.frame.util.ViewBinder;
import com.taldavio.p2n.frame.image.ImageLoaders;
import com.taldavio.p2n.frame.paging.ListAgency;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.banner.BannerController;
import com.taldavio.p2n.xunbao._helper.CollectButtonHelper;
import com.taldavio.p2n.xunbao.databinding.ShoppingActivityAreaBinding;
import com.taldavio.p2n.xunbao.shop.request.BannerListResponse;
import com.taldavio.p2n.xunbao.shop.request.ActivityListRequest;
import com.taldavio.p2n.xunbao.shop.request.TradeAreaDetailRequest;
import com.taldavio.p2n.xunbao.shop.request.TradeAreaDetailResponse;
import com.taldavio.p2n.xunbao.shop.request.StoreGoodsListRequest;
import com.taldavio.p2n.xunbao.shop.request.StoreListRequest;

/**
 * Trade-area page listing activities, goods and stores for one trade area, plus a header filled
 * from TradeAreaDetailResponse.
 */
public class ShopActivityArea extends BaseActivity {
    private ShoppingActivityAreaBinding binding;
    private BannerController eventHandler;
    private CollectButtonHelper helper;

    /**
     * onCreate reads the area id back under this same tradeAreaId key and has no URI fallback, so
     * callers must launch through this method.
     */
    public static Intent createIntent(Context context, String tradeAreaId) {
        Intent intent = new Intent(context, ShopActivityArea.class);
        intent.putExtra("tradeAreaId", tradeAreaId);
        return intent;
    }

    private void loadStores(String tradeAreaId) {
        StoreListAdapter storeListAdapter = new StoreListAdapter(this);
        StoreListRequest storeListRequest = new StoreListRequest(this);
        // Eight stores per page fills two rows of the four-column grid set below.
        storeListRequest.setPageSize(8);
        storeListRequest.setBizGroupId(tradeAreaId);
        binding.ptrRViewStore.setLayoutManager(new GridLayoutManager(ShopActivityArea.this, 4));
        ListAgency.create(binding.ptrRViewStore, storeListAdapter, storeListRequest).attach().refreshIfNeeded();
        // The click listener reads the adapter's items when a cell is tapped, so it covers every
        // page the pager has loaded by then.
        storeListAdapter.setListener(new StoreItemClickListener(this, storeListAdapter));
    }

    private void loadGoods(String tradeAreaId) {
        ShopGoodsAdapter adapter = new ShopGoodsAdapter(ShopActivityArea.this);
        binding.ptrRViewGoods.setLayoutManager(new GridLayoutManager(ShopActivityArea.this, 3));
        StoreGoodsListRequest listRequest = new StoreGoodsListRequest(this, tradeAreaId);
        // Three goods per page matches the three-column grid, giving one row.
        listRequest.setPageSize(3);
        ListAgency.create(binding.ptrRViewGoods, adapter, listRequest).attach().refreshIfNeeded();
        adapter.setListener(new AreaGoodsItemClickListener(this, adapter));
    }

    private void loadActs(String tradeAreaId) {
        binding.ptrRViewAct.setLayoutManager(new LinearLayoutManager(this));
        ListAgency.create(binding.ptrRViewAct, new ActListAdapter(ShopActivityArea.this), new ActivityListRequest(this, 2, tradeAreaId)).attach().refreshIfNeeded();
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.shopping_activity_area);
        // This comes before the detail request is sent, so registration is done before any
        // response to it.
        registerRx();
        ViewBinder.bindClicks(new SearchClickListener(this), binding.etSearch);
        String tradeAreaId = getIntent().getStringExtra("tradeAreaId");
        // The result comes back through onEvent(TradeAreaDetailResponse), which fills the header.
        // The three lists below load on their own and do not wait for it.
        RequestSender.sendGet(new TradeAreaDetailRequest(tag, tradeAreaId));
        loadActs(tradeAreaId);
        loadGoods(tradeAreaId);
        loadStores(tradeAreaId);
        ViewBinder.bindClicksInActivity(this, new AreaMoreClickListener(this, tradeAreaId), R.id.btn_more_act, R.id.btn_more_store, R.id.btn_more_goods, R.id.btn_guide);
        // The area page passes 1 here, the store page 2 and the goods page 3, each with its own
        // id.
        helper = new CollectButtonHelper(binding.btnCollect, 1, tradeAreaId);
        binding.btnCollect.setOnClickListener(helper);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // helper is non-null here because onCreate has no early return and always creates it.
        helper.release();
    }

    @com.google.common.eventbus.Subscribe
    public void onEvent(BannerListResponse response) {
        if (response.rejectsTag(this))
            return;
        this.eventHandler.onEvent(response);
    }

    @Override
    public void initListener() {
        ViewBinder.bindClicksInActivity(this, new MapClickListener(this), R.id.iv_map);
    }

    @com.google.common.eventbus.Subscribe
    public void onEvent(TradeAreaDetailResponse response) {
        if (response.rejectsTag(this))
            return;
        // The data object feeds the layout's bound header fields, and the thumbnail is loaded
        // separately from its photo URL.
        binding.setData(response.data);
        ImageLoaders.displayPropThumb(response.data.getPhotoUrl(), binding.ivTradeAreaThumb);
    }


}
