/*
 * Routes the store page's two more buttons to the full activity or goods list, passing 1 and the
 * store's id. The trade-area page passes 0 with an area id to the same screens.
 */
package com.taldavio.p2n.xunbao.shop;

import android.view.View;

import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao.treasure.ShopActivityActAll;
import com.taldavio.p2n.xunbao.treasure.ShopActivityGoodsAll;

class StoreMoreClickListener implements View.OnClickListener {
     final ShopActivityStore activity;

    StoreMoreClickListener(ShopActivityStore activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // storeId is non-null here because these buttons are bound only after the page's id check
        // passes.
        switch (v.getId()) {
            case R.id.btn_more_act:
                activity.startActivity(ShopActivityActAll.getStartIntent(activity.self(), 1, activity.storeId));
                break;
            case R.id.btn_more_goods:
                activity.startActivity(ShopActivityGoodsAll.getStartIntent(activity.self(), 1, activity.storeId));
                break;
            default:
                break;
        }
    }
}
