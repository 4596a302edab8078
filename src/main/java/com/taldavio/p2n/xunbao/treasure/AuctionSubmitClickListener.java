package com.taldavio.p2n.xunbao.treasure;

import android.view.View;

import com.taldavio.p2n.xunbao.R;

/**
 * Only the auction button reacts; every other id is ignored.
 */
class AuctionSubmitClickListener implements View.OnClickListener {
    final AuctionAddActivity activity;

    AuctionSubmitClickListener(AuctionAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_auction:
                // submitAuction checks the form, and sends the order only when it is filled in.
                activity.submitAuction();
                break;
            default:
                break;
        }
    }
}
