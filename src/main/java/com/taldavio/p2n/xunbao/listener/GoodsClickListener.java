/*
 * On click, opens the entry's info url through LoginChecker.openScheme, passing null as the last
 * argument.
 */
package com.taldavio.p2n.xunbao.listener;

import android.view.View;

import com.taldavio.p2n.xunbao._common.LoginChecker;
import com.taldavio.p2n.xunbao._common.entity.PositionEntry;

public class GoodsClickListener implements View.OnClickListener {
    private PositionEntry goods;

    public GoodsClickListener(PositionEntry goods) {
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        LoginChecker.openScheme(v.getContext(), goods.getInfoUrl(), null);
    }
}
