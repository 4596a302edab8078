/*
 * Runs the home search screen, made of a search box, a type button that opens a popup of search
 * types, and a history list read from the local database, newest first. doSearch stores the query,
 * moves it to the front of the in-memory history, refreshes the list, and opens
 * SearchResultActivity with a type chosen from the type button's text. The history list is passed
 * to the adapter, and each change to it is followed by notifyDataSetChanged.
 */
package com.taldavio.p2n.xunbao.treasure;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taldavio.p2n.frame.activity.BaseActivity;
import com.taldavio.p2n.frame.app.AppUtils;
import com.taldavio.p2n.frame.util.DbUtils;
import com.taldavio.p2n.frame.util.ToastHelper;
import com.taldavio.p2n.frame.util.ViewBinder;
import com.taldavio.p2n.frame.widget.TextViewDeleteTip;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.dao.SearchHistoryDao;

import java.util.List;

/**
 * 首页搜索Activity
 */
public class SearchActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.treasure_activity_search);

    searchEdit = (EditText) findViewById(R.id.et_search_content);
    typeButton = (TextView) findViewById(R.id.btn_search_type);
    ViewBinder
        .bindClicksInActivity(this, new SearchClickListener(this), R.id.btn_search_type,
            R.id.btn_search);

    // Sorting by lastOptTime descending puts the most recent search first.
    history = DbUtils.getTempDb().findAll(SearchHistoryDao.class, "lastOptTime DESC");

    RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rccView);
    recyclerView.setLayoutManager(new LinearLayoutManager(self()));
    historyAdapter = new SearchHistoryAdapter(this, self(), history, recyclerView);
    recyclerView.setAdapter(historyAdapter);

    TextViewDeleteTip.setupWithTextView(this, R.id.tip_delete, searchEdit);


    // At start, this shows the clear button if the stored history is not empty.
    showClearButton();
  }

  /**
   * Acts only when history has entries and the button is still GONE, so the listener is attached
   * once, on the first switch to visible; nothing here hides the button again.
   */
  private void showClearButton() {
    if(history.size()!=0&&historyAdapter.headerBinding.btnDelete.getVisibility()==View.GONE){
      historyAdapter.headerBinding.btnDelete.setVisibility(View.VISIBLE);
      historyAdapter.headerBinding.btnDelete.setOnClickListener(new SearchHistoryClearListener(SearchActivity.this));
    }

  }

  PopupWindow typePopup;

  final void showTypePopup() {
    // The popup is built once and reused on later taps.
    if (null == typePopup) {
      View windowView =
          getLayoutInflater().inflate(R.layout.treasure_activity_search_type_window, null);
      typePopup = new PopupWindow(windowView,
          ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);
      typePopup.setFocusable(true);
      typePopup.setTouchable(true);
      typePopup.setOutsideTouchable(true);
      // A non-null background lets the popup close on outside touches, which some platform
      // versions need.
      typePopup.setBackgroundDrawable(new BitmapDrawable());
      ViewBinder.bindClicksInView(windowView, new SearchTypeClickListener(this),
          R.id.btn_goods,
          R.id.btn_shop,
          R.id.btn_trade_area);
      typePopup.setOnDismissListener(new SearchDismissListener(this));
    }

    // Shifts the popup left by half the button width, so a 200 px button gives an x offset of
    // -100.
    typePopup.showAsDropDown(typeButton, -typeButton.getWidth() / 2, 0);
    // Dims the activity window to 60% opacity while the popup shows.
    setWindowAlpha(0.6F);
  }

  final void doSearch() {
    String searchContent = searchEdit.getText().toString();

    // Empty input does nothing: nothing is stored and no search starts.
    if (!TextUtils.isEmpty(searchContent)) {
      SearchHistoryDao history = new SearchHistoryDao();
      history.setLastOptTime(System.currentTimeMillis());
      history.setName(searchContent);
      // Saves the entry keyed by the query text, with the current time.
      DbUtils.saveOrUpdate(searchContent, SearchHistoryDao.class, history);
      // indexOf finds a repeat query only when SearchHistoryDao's equals treats the new object as
      // equal to the stored one.
      int index = this.history.indexOf(history);
      if (index != -1) {
        if (index != 0) {
          // Moves it to the front: with [a,b,c], searching c gives [c,a,b].
          this.history.add(0, this.history.remove(index));
        }
      } else {
        // A new query goes to the front.
        this.history.add(0, history);
      }
      historyAdapter.notifyDataSetChanged();
      showClearButton();
      // The search type comes from the type button's text: the goods string gives type 0, the
      // store string gives type 1, and anything else shows a toast with no result screen.
      String type = typeButton.getText().toString();
      if (type.equals(AppUtils.getString(R.string.goods))) {
        startActivity(
            SearchResultActivity.createIntent(self(), 0, searchContent));
      } else if (type.equals(AppUtils.getString(R.string.store))) {
        startActivity(
            SearchResultActivity.createIntent(self(), 1, searchContent));
      } else {
        ToastHelper.show("暂时不支持商圈搜索!");
      }

    }
  }


  /**
   * Sets the alpha of the whole activity window, where 1 is fully opaque.
   */
  public void setWindowAlpha(float alpha) {
    WindowManager.LayoutParams lp = getWindow().getAttributes();
    lp.alpha = alpha;
    getWindow().setAttributes(lp);
  }

  EditText searchEdit;
  TextView typeButton;
  List<SearchHistoryDao> history;
  SearchHistoryAdapter historyAdapter;

}
