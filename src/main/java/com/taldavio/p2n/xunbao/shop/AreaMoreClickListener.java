/*
 * Routes the trade-area page's three more buttons and its guide button by view id. They open the
 * full activity, store or goods list, or the trade-area scene. Each target gets the trade area id
 * captured at construction.
 */
package com.taldavio.p2n.xunbao.shop;

import android.view.View;

import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao.treasure.ShopActivityActAll;
import com.taldavio.p2n.xunbao.treasure.ShopActivityGoodsAll;
import com.taldavio.p2n.xunbao.treasure.ShopActivityStoreAll;
import com.taldavio.p2n.xunbao.visualmap.TradeAreaSceneActivity;

class AreaMoreClickListener implements View.OnClickListener {
     final ShopActivityArea area;
     final String tradeAreaId;

    AreaMoreClickListener(ShopActivityArea area, String tradeAreaId) {
        this.area = area;
        this.tradeAreaId = tradeAreaId;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_more_act://更多活动
                // The area page passes 0 with a trade area id, and the store page passes 1 with a
                // store id to the same list screens.
                area.startActivity(ShopActivityActAll.getStartIntent(area.self(), 0, tradeAreaId));
                break;
            case R.id.btn_more_store://更多店铺
                area.startActivity(ShopActivityStoreAll.createIntent(area.self(), tradeAreaId));
                break;
            case R.id.btn_more_goods://更多商品
                area.startActivity(ShopActivityGoodsAll.getStartIntent(area.self(), 0, tradeAreaId));
                break;
            case R.id.btn_guide:
                area.startActivity(TradeAreaSceneActivity.createIntent(area.self(), tradeAreaId));
                break;
            default:
                break;
        }
    }
}
