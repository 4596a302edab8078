/*
 * Click listener that opens GoodsTaskActivity through the task screen's openActivity helper,
 * whichever view was clicked.
 */
package com.taldavio.p2n.xunbao.center;

import android.view.View;

import com.taldavio.p2n.xunbao.treasure.GoodsTaskActivity;

class GoodsTaskClickListener implements View.OnClickListener{
    final MineTaskActivity activity;
    GoodsTaskClickListener(MineTaskActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openActivity(GoodsTaskActivity.class);
    }
}
