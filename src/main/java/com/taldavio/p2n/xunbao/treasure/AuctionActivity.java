/*
 * Shows the auction list screen. onCreate sets the layout. initView looks up the search bar, the
 * "mine" button and the pull-to-refresh list. initData wires the list to a GoodsTagListRequest
 * through ListAgency and hooks the delete tip to the search box, and initListener binds the "mine"
 * button. initData and initListener read fields that initView fills, so they need it to have run
 * first.
 */
package com.taldavio.p2n.xunbao.treasure;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taldavio.p2n.frame.activity.BaseActivity;
import com.taldavio.p2n.frame.paging.ListAgency;
import com.taldavio.p2n.frame.util.ViewBinder;
import com.taldavio.p2n.frame.widget.TextViewDeleteTip;
import com.taldavio.p2n.frame.widget.recyclerview.PullToRefreshRecyclerView;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao.treasure.request.GoodsTagListRequest;

/**
 * 拍卖首页列表Activity
 */
public class AuctionActivity extends BaseActivity {

  @Override
  public void initView() {
    searchTypeView = (TextView) findViewById(R.id.btn_search_type);
    searchContentView = (EditText) findViewById(R.id.et_search_content);
    searchDeleteTip = (TextViewDeleteTip) findViewById(R.id.tip_delete);
    searchButton = (TextView) findViewById(R.id.btn_search);
    mineAuctionButton = findViewById(R.id.btn_mine_auction);
    recyclerView = (PullToRefreshRecyclerView) findViewById(R.id.ptrRView);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.auction_activity_list);
    registerRx();
  }

  @Override
  public void initData() {
    // ListAgency joins the list view, the adapter and the paged request, and refreshIfNeeded
    // starts the first load when one is needed.
    ListAgency
        .create(recyclerView, new AuctionListAdapter(this, self()), new GoodsTagListRequest(this))
        .attach().refreshIfNeeded();

    searchDeleteTip.setupWithTextView(searchContentView);
  }

  @Override
  public void initListener() {
    ViewBinder.bindClicks(new AuctionMineClickListener(this), mineAuctionButton);
  }


  /**
   * These are filled by initView; searchTypeView and searchButton are looked up but get no
   * listener in this class.
   */
  TextView searchTypeView;
  EditText searchContentView;
  TextViewDeleteTip searchDeleteTip;
  TextView searchButton;
  View mineAuctionButton;
  PullToRefreshRecyclerView recyclerView;

}
