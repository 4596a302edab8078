/*
 * Sends the result page back the same way as the system back key, by calling onBackPressed.
 */
package com.taldavio.p2n.xunbao.treasure;

import android.view.View;

class SearchResultBackListener implements View.OnClickListener {
    final SearchResultActivity activity;

    SearchResultBackListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
