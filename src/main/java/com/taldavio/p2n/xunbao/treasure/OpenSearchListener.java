/*
 * Click listener that opens the search screen from the treasure screen on any click, whichever
 * view fired it.
 */
package com.taldavio.p2n.xunbao.treasure;

import android.view.View;

class OpenSearchListener implements View.OnClickListener {
    final TreasureActivity activity;

    OpenSearchListener(TreasureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openActivity(SearchActivity.class);
    }
}
