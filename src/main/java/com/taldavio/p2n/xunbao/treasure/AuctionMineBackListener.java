/*
 * Click listener that hands any click on its view to the auction-mine screen's back handling, as
 * the system back key would.
 */
package com.taldavio.p2n.xunbao.treasure;

import android.view.View;

class AuctionMineBackListener implements View.OnClickListener {
    final AuctionMineActivity activity;

    AuctionMineBackListener(AuctionMineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
