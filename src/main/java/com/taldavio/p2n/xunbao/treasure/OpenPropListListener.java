package com.taldavio.p2n.xunbao.treasure;

import android.view.View;

/**
 * Opens the prop list screen when clicked.
 */
class OpenPropListListener implements View.OnClickListener {
    final TreasureActivity activity;

    OpenPropListListener(TreasureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openActivity(PropListActivity.class);
    }
}
