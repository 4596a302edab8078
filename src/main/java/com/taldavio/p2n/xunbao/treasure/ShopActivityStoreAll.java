/*
 * Store list screen with three filter tab buttons above a ViewPager of filter panels. onCreate
 * sends an area query and loads stores for the business group id from the start intent. The query
 * reply builds two lists, areas and the groups of the selected area. Tapping a group sets it on
 * the shared request, refreshes the stores and closes the panel through resetFilter. toggleFilter
 * and resetFilter share selectedIndex to track the checked tab.
 */
package com.taldavio.p2n.xunbao.treasure;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.taldavio.p2n.frame.activity.BaseActivity;
import com.taldavio.p2n.frame.http.RequestSender;
import com.taldavio.p2n.frame.util.ViewBinder;
import com.taldavio.p2n.frame.paging.ListAgency;
import com.taldavio.p2n.frame.widget.recyclerview.PullToRefreshRecyclerView;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.QueryArea;
import com.taldavio.p2n.xunbao.shop.request.StoreListRequest;
import com.taldavio.p2n.xunbao.treasure.request.QueryAreaResult;
import com.taldavio.p2n.xunbao.treasure.request.SimpleRequest;

import java.util.List;

public class ShopActivityStoreAll extends BaseActivity {

    CheckedTextView tradeAreaButton;   //商圈的按钮
    CheckedTextView tradeCategoryButton;   //商家类型按钮
    CheckedTextView sortButton;    //排序条件按钮

    PullToRefreshRecyclerView recyclerView;
    ViewPager viewPager;
    ViewGroup container;
    /**
     * Both lists get adapters only when a non-empty QueryAreaResult arrives, and are made visible
     * at that point.
     */
    RecyclerView areaRecyclerView;
    RecyclerView bizAreaRecyclerView;

    /**
     * Also used as the child index of the tab button inside container, so the buttons' order there
     * must match indexes 0 to 2; resetFilter sets -1.
     */
    private int selectedIndex;  //查询条件索引，0 商圈 1 商家 2 排序
    /**
     * Shared with StoreAreaClickListener, which changes its business group id and refreshes it.
     */
    StoreListRequest request;

    public static Intent createIntent(Context context, String id) {
        Intent intent = new Intent(context, ShopActivityStoreAll.class);
        intent.putExtra("id", id);
        return intent;
    }

    /*切换查询条件*/
    void toggleFilter(CheckedTextView btn, int index) {
        // Example: area tab open (selectedIndex 0), tap sort; sort becomes checked, pager shows
        // page 2, button 0 is unchecked and selectedIndex becomes 2.
        btn.setChecked(!btn.isChecked());

        if (btn.isChecked()) {
            if (viewPager.getVisibility() == View.GONE) viewPager.setVisibility(View.VISIBLE);
            viewPager.setCurrentItem(index, true);
        } else {
            viewPager.setVisibility(View.GONE);
        }

        // Unchecking the previous button keeps at most one tab checked; tapping the same tab skips
        // this so its own new state stands.
        if (selectedIndex != -1 && index != selectedIndex) {
            CheckedTextView last = (CheckedTextView) container.getChildAt(selectedIndex);
            last.setChecked(false);
        }
        selectedIndex = index;
    }

    /*清除商圈列表的选中状态*/
    void clearAreaSelection(List<QueryArea> items) {
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).selected = false;
            }
        }
    }

    final void resetFilter() {
        CheckedTextView last = (CheckedTextView) container.getChildAt(selectedIndex);
        last.setChecked(false);
        viewPager.setVisibility(View.GONE);

        selectedIndex = -1;
    }

    @Override
    public void initView() {
        tradeAreaButton = (CheckedTextView) findViewById(R.id.btn_trade_area);
        tradeCategoryButton = (CheckedTextView) findViewById(R.id.btn_trade_category);
        sortButton = (CheckedTextView) findViewById(R.id.btn_soft);
        recyclerView = (PullToRefreshRecyclerView) findViewById(R.id.ptrRView);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        container = (ViewGroup) findViewById(R.id.container);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_activity_store_all);
        registerRx();

        // The reply arrives as the QueryAreaResult handled by onEvent; registerRx is called just
        // before this send.
        RequestSender.sendJsonPost(new SimpleRequest(this));  //查询商圈

        StoreAdapter adapter = new StoreAdapter(self());
        request = new StoreListRequest(this);
        request.setBizGroupId(getIntent().getStringExtra("id"));
        ListAgency.create(recyclerView, adapter, request)
                .attach()
                .refreshIfNeeded();

        adapter.setListener(new StoreClickListener(this, adapter));

        viewPager.setAdapter(new TreasureFilterPagerAdapter(this));

        ViewBinder.bindClicks(new TabClickListener(this), tradeAreaButton, tradeCategoryButton, sortButton);
    }

    @com.google.common.eventbus.Subscribe
    public void onEvent(QueryAreaResult e) {
        if (e.rejectsTag(this)) return;

        // A failed, null or empty result returns before any adapter is built.
        if (e.success && e.data != null && e.data.size() != 0) {
            areaRecyclerView.setVisibility(View.VISIBLE);
            bizAreaRecyclerView.setVisibility(View.VISIBLE);
        } else {
            return;
        }

        //找到第一个含有商圈的区域
        int firstPickIndex = -1;
        // Example: if area 0 has no groups and area 1 has three, area 1 is selected and its three
        // groups fill the right list; if no area has groups, nothing is selected.
        for (int i = 0; i < e.data.size(); i++) {
            QueryArea item = e.data.get(i);
            if (item.getBizAreaList().size() != 0) {
                firstPickIndex = i;
                item.selected = true;
                break;
            }
        }

        BizAreaAdapter bizAreaAdapter = new BizAreaAdapter(this, self(), null);
        if (firstPickIndex != -1) {
            bizAreaAdapter.items.addAll(e.data.get(firstPickIndex).getBizAreaList());
        }

        bizAreaAdapter.setListener(new StoreAreaClickListener(this, bizAreaAdapter));

        bizAreaRecyclerView.setLayoutManager(new LinearLayoutManager(self()));
        bizAreaRecyclerView.setAdapter(bizAreaAdapter);

        areaRecyclerView.setLayoutManager(new LinearLayoutManager(self()));
        // Built from the same QueryArea objects whose flag was set above, so the preselected area
        // draws as selected.
        AreaAdapter adapter = new AreaAdapter(this, self(), e.data);
        adapter.setListener(new AreaClickListener(this, adapter, bizAreaAdapter));
        areaRecyclerView.setAdapter(adapter);
    }
}
