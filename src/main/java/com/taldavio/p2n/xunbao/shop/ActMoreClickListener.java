/*
 * Click handler for the activity fragment's more button. It opens the full activity list screen
 * through the fragment's openActivity.
 */
package com.taldavio.p2n.xunbao.shop;

import android.view.View;

import com.taldavio.p2n.xunbao.treasure.ShopActivityActAll;

class ActMoreClickListener implements View.OnClickListener {
     final ShopActFragment fragment;

    ActMoreClickListener(ShopActFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openActivity(ShopActivityActAll.class);
    }
}
