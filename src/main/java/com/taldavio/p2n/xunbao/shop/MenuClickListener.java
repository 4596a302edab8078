/*
 * Dispatches taps from the shop page's side menu by view id to the user-centre, message, friend,
 * setting and web pages. The collect, update-info, task and chest entries first call
 * LoginChecker.openLoginIfLoggedOut and stop if it returns true. The other entries open their
 * pages with no login check. The screen-ad entry opens its web page only when the beacon scanner
 * is ready and has a URL.
 */
package com.taldavio.p2n.xunbao.shop;

import android.view.View;

import com.taldavio.p2n.frame.http.ApiUrls;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.LoginChecker;
import com.taldavio.p2n.xunbao._helper.beacon.BeaconScanner;
import com.taldavio.p2n.xunbao.center.MineChestActivity;
import com.taldavio.p2n.xunbao.center.MineCollectActivity;
import com.taldavio.p2n.xunbao.center.MineIntegralActivity;
import com.taldavio.p2n.xunbao.center.MineTaskActivity;
import com.taldavio.p2n.xunbao.center.SelectAreaActivity;
import com.taldavio.p2n.xunbao.center.SettingActivity;
import com.taldavio.p2n.xunbao.center.UpdateUserInfoActivity;
import com.taldavio.p2n.xunbao.message.FriendActivity;
import com.taldavio.p2n.xunbao.message.MessageActivity;
import com.taldavio.p2n.xunbao.web.WebActivity;

class MenuClickListener implements View.OnClickListener {
     final ShopActivity activity;

    MenuClickListener(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_collect://收藏
                // openLoginIfLoggedOut returning true means login is handled there, so the target page is not
                // opened.
                if (LoginChecker.openLoginIfLoggedOut(activity.self())) {
                    return;
                }
                activity.openActivity(MineCollectActivity.class);
                break;
            // Both the update button and the nickname label fall through to the same login-gated
            // profile editor.
            case R.id.btn_update_info:
            case R.id.tv_nickname://更新资料
                if (LoginChecker.openLoginIfLoggedOut(activity)) {
                    return;
                }
                activity.openActivity(UpdateUserInfoActivity.class);
                break;
            case R.id.btn_switch_location://切换区域
                // Switching area opens directly, so it stays reachable while logged out.
                activity.openActivity(SelectAreaActivity.class);
                break;
            case R.id.btn_integral://积分
                // Points are shown without a login check, unlike tasks and chests.
                activity.openActivity(MineIntegralActivity.class);
                break;
            case R.id.btn_mine_task:
                if (LoginChecker.openLoginIfLoggedOut(activity.self())) {
                    return;
                }
                activity.openActivity(MineTaskActivity.class);
                break;
            case R.id.btn_message://消息
                activity.openActivity(MessageActivity.class);
                break;
            case R.id.btn_chest://K宝箱
                if (LoginChecker.openLoginIfLoggedOut(activity.self())) {
                    return;
                }
                activity.openActivity(MineChestActivity.class);
                break;
            case R.id.btn_friend://朋友
                activity.openActivity(FriendActivity.class);
                break;
            case R.id.btn_setting://设置
                activity.openActivity(SettingActivity.class);
                break;
            case R.id.btn_help://帮助
                // Help is a web page loaded from ApiUrls.helpUrl, so its content changes there and
                // not in this class.
                activity.startActivity(WebActivity.createIntent(activity.self(), "帮助", ApiUrls.helpUrl));
                break;
            case R.id.btn_screen_adv:
                // The URL is fetched before the readiness check. A ready scanner with no URL does
                // nothing, and so does a URL while the scanner is not ready.
                String tagUrl = BeaconScanner.getPraiseUrl();
                if (BeaconScanner.isReadyToScan() && tagUrl != null) {
                    activity.startActivity(WebActivity.createIntent(activity.self(), "赞广告赢积分", tagUrl));
                }
                break;
            default:
                break;
        }

    }
}
