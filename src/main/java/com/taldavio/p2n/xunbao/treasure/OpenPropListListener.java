package com.taldavio.p2n.xunbao.treasure;

import android.view.View;

import com.taldavio.p2n.xunbao.R;

/**
 * Opens the prop list screen when clicked, or from the all-goods button the full goods list.
 */
class OpenPropListListener implements View.OnClickListener {
    final TreasureActivity activity;

    OpenPropListListener(TreasureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openActivity(view.getId() == R.id.btn_all_goods ? ShopActivityGoodsAll.class : PropListActivity.class);
    }
}
