/*
 * Shows the user's own auctions in two tabs backed by a ViewPager of two fragments. initView looks
 * up the views and adds the "拍卖中" and "已拍卖" tabs in that order. initListener binds the
 * auction-house button, attaches a fragment adapter for AuctionListFragment and
 * DoneAuctionFragment, and routes tab selection to AuctionMinePageChangeListener.
 */
package com.taldavio.p2n.xunbao.treasure;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.taldavio.p2n.frame.activity.BaseActivity;
import com.taldavio.p2n.frame.paging.PagerFragmentAdapter;
import com.taldavio.p2n.frame.util.ViewBinder;
import com.taldavio.p2n.frame.widget.recyclerview.PullToRefreshRecyclerView;
import com.taldavio.p2n.xunbao.R;

/**
 * 我的拍卖
 */
public class AuctionMineActivity extends BaseActivity {

  @Override
  public void initView() {
    tabLayout = (TabLayout) findViewById(R.id.tabLayout);
    recyclerView = (PullToRefreshRecyclerView) findViewById(R.id.ptrRView);
    indicatorTitle = (LinearLayout) findViewById(R.id.indicator_title);
    auctionHouseButton = findViewById(R.id.btn_auction_house);
    viewPager = (ViewPager) findViewById(R.id.viewPager);
    // Tab order follows the addTab calls: index 0 is "拍卖中" and index 1 is "已拍卖", the same
    // positions as AuctionListFragment and DoneAuctionFragment in initListener.
    TabLayout.Tab tab = tabLayout.newTab();
    tab.setText("拍卖中");
    tabLayout.addTab(tab);
    tab = tabLayout.newTab();
    tab.setText("已拍卖");
    tabLayout.addTab(tab);

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.auction_activity_mine);

  }

  @Override
  public void initListener() {
    // This reads viewPager and tabLayout, so initView must have run first.
    ViewBinder.bindClicks(new AuctionMineBackListener(this), auctionHouseButton);

    PagerFragmentAdapter
        .create(getSupportFragmentManager(), viewPager, AuctionListFragment.class, DoneAuctionFragment.class);

    tabLayout.setOnTabSelectedListener(new AuctionMinePageChangeListener(this));
  }


  TabLayout tabLayout;
  PullToRefreshRecyclerView recyclerView;
  LinearLayout indicatorTitle;
  View auctionHouseButton;
  ViewPager viewPager;


}
