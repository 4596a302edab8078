/*
 * Routes clicks on the auction-added confirmation screen: the back button acts like the system
 * back key, the auction-mine button opens that screen, and any other view id is ignored.
 */
package com.taldavio.p2n.xunbao.treasure;

import android.view.View;

import com.taldavio.p2n.xunbao.R;

class AuctionAddSuccessClickListener implements View.OnClickListener {

    final AuctionAddSuccessActivity activity;

    AuctionAddSuccessClickListener(AuctionAddSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                activity.onBackPressed();
                break;
            case R.id.btn_auction_mine:
                activity.openActivity(AuctionMineActivity.class);
                break;
            default:
                break;
        }
    }
}
