/*
 * Shared click handler for the search screen that dispatches on the view id. The type button opens
 * the type popup, the search button runs the search, and any other id does nothing.
 */
package com.taldavio.p2n.xunbao.treasure;

import android.view.View;

import com.taldavio.p2n.xunbao.R;

class SearchClickListener implements View.OnClickListener {

    final SearchActivity activity;

    SearchClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search_type:
                activity.showTypePopup();
                break;
            case R.id.btn_search:
                activity.doSearch();
                break;
        }
    }

}
