package com.taldavio.p2n.xunbao.treasure;

import android.view.View;

import com.taldavio.p2n.xunbao._common.LoginChecker;

/**
 * Opens the user's own auction page.
 */
class AuctionMineClickListener implements View.OnClickListener {
    final AuctionActivity activity;

    AuctionMineClickListener(AuctionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The page opens only when openLoginIfLoggedOut returns false; keep this in mind before changing the
        // condition.
        if (!LoginChecker.openLoginIfLoggedOut(activity.self()))
            activity.openActivity(AuctionMineActivity.class);
    }
}
