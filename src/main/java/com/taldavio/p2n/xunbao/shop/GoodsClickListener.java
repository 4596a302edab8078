/*
 * Handles the two claim buttons on the goods detail page. It sends the page's goodsId either to
 * the task-based activity screen or to the shake screen.
 */
package com.taldavio.p2n.xunbao.shop;

import android.content.Intent;
import android.view.View;

import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao.shake.ShakeActivityGoods;
import com.taldavio.p2n.xunbao.treasure.GoodsActActivity;

class GoodsClickListener implements View.OnClickListener {
     final ShopActivityGoods activity;

    GoodsClickListener(ShopActivityGoods activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // goodsId is read at click time, and it is non-null then because the goods page binds
        // these buttons only after its null check has passed.
        switch (v.getId()) {
            case R.id.btn_get_from_task:
                Intent intent = GoodsActActivity.createIntent(activity.self(), activity.goodsId);
                activity.startActivity(intent);
                break;
            case R.id.btn_get_from_shake_goods:
                Intent intentShake = ShakeActivityGoods.newIntent(activity.self(), activity.goodsId);
                activity.startActivity(intentShake);
                break;
            default:
                break;
        }

    }
}
