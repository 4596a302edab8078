/*
 * Handles the win page buttons; closing goes through the activity's onBackPressed, so its
 * back-stack hook reopens shaking.
 */
package com.taldavio.p2n.xunbao.shake;

import android.view.View;

import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.LoginChecker;
import com.taldavio.p2n.xunbao.center.MineChestActivity;

class SuccessClickListener implements View.OnClickListener {

    final ShakeSuccessFragment host;

    SuccessClickListener(ShakeSuccessFragment fragment) {
        this.host = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                // When openLoginIfLoggedOut returns true the page stays open; when it returns
                // false the page closes as on back.
                if (!LoginChecker.openLoginIfLoggedOut(host.getBaseActivity())) {
                    host.getBaseActivity().onBackPressed();
                }
                break;
            case R.id.btn_close:
                host.getBaseActivity().onBackPressed();
                break;
            case R.id.btn_look:
                // Opens MineChestActivity while the win page stays on the back stack.
                host.openActivity(MineChestActivity.class);
                break;
        }
    }
}
