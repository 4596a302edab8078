/*
 * Wipes search history in the in-memory list, the adapter showing it, and every SearchHistoryDao
 * row in the temp database, then hides the header's delete button. The adapter is notified after
 * the clear so it redraws an empty list.
 */
package com.taldavio.p2n.xunbao.treasure;

import android.view.View;

import com.taldavio.p2n.frame.util.DbUtils;
import com.taldavio.p2n.xunbao._common.entity.dao.SearchHistoryDao;

class SearchHistoryClearListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchHistoryClearListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.history.clear();
        activity.historyAdapter.notifyDataSetChanged();
        DbUtils.getTempDb().deleteAll(SearchHistoryDao.class);
        activity.historyAdapter.headerBinding.btnDelete.setVisibility(View.GONE);
    }
}
