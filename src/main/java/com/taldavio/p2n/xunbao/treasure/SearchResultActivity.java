/*
 * Shows search results. createIntent packs a search type and a search text, and onCreate shows the
 * text in a clickable header and builds the paged request for that type. ListAgency then loads the
 * results into a SearchResultAdapter. Type 0 searches goods and type 1 searches stores.
 */
package com.taldavio.p2n.xunbao.treasure;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.taldavio.p2n.frame.activity.BaseActivity;
import com.taldavio.p2n.frame.paging.ListAgency;
import com.taldavio.p2n.frame.paging.PagedListLoader;
import com.taldavio.p2n.frame.util.ToastHelper;
import com.taldavio.p2n.frame.util.ViewBinder;
import com.taldavio.p2n.frame.widget.recyclerview.PullToRefreshRecyclerView;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao.shop.request.StoreGoodsListRequest;
import com.taldavio.p2n.xunbao.shop.request.StoreListRequest;

/**
 * 首页搜索结果Activity
 */
public class SearchResultActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.treasure_activity_search_result);
    // A missing type extra defaults to 0, the goods search.
    searchType = getIntent().getIntExtra(TAG_TYPE, 0);
    String searchContent = getIntent().getStringExtra(TAG_CONTENT);
    contentView = (TextView) findViewById(R.id.tv_search_content);
    // Clicks on the text header go to SearchResultBackListener.
    ViewBinder.bindClicks(new SearchResultBackListener(this), contentView);
    contentView.setText(searchContent);

    PagedListLoader request = null;
    switch (searchType) {
      case 0:
        StoreGoodsListRequest searchRequest = new StoreGoodsListRequest(this);
        searchRequest.setContent(searchContent);
        searchRequest.setIsCommend(false);
        request = searchRequest;
        break;
      case 1:
        StoreListRequest storeListRequest = new StoreListRequest(this);
        storeListRequest.setContent(searchContent);
        request = storeListRequest;
        break;
      // Type 2 shows a toast and returns before any list is attached.
      case 2:
        ToastHelper.show("暂时不支持商圈搜索!");
        return;
    }

    // request holds whichever loader the switch built.
    ListAgency.create((PullToRefreshRecyclerView) findViewById(R.id.ptrRView),
        new SearchResultAdapter(this, self()),
        request).attach().refreshIfNeeded();

  }


  private TextView contentView;
  int searchType;
  private static final String TAG_TYPE = "tag_type";
  private static final String TAG_CONTENT = "tag_content";

  /**
   * A searchType of 0 or 1 gets a result list, while 2 only shows a toast.
   */
  public static Intent createIntent(Context mContext, int searchType, String content) {
    Intent intent = new Intent(mContext, SearchResultActivity.class);
    intent.putExtra(TAG_TYPE, searchType);
    intent.putExtra(TAG_CONTENT, content);
    return intent;
  }
}
