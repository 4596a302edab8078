/*
 * Handles clicks on the floating menu's entries by view id: ids 0 to 2 open the goods task, prop
 * list and auction screens, and id 3 shows a notice.
 */
package com.taldavio.p2n.xunbao.treasure;

import android.view.View;

import com.taldavio.p2n.frame.util.ToastHelper;

class TreasureMenuClickListener implements View.OnClickListener {
    final TreasureActivity activity;

    TreasureMenuClickListener(TreasureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case 0:
                activity.openActivity(GoodsTaskActivity.class);
                break;
            case 1:
                activity.openActivity(PropListActivity.class);
                break;
            case 2:
                activity.openActivity(AuctionActivity.class);
                break;
            case 3:
                ToastHelper.show("亲~ 积分功能正在开发中，敬请期待");
                break;
        }
        // The menu is closed after every click, including clicks whose id has no case.
        activity.floatingMenu.close(true);
    }
}
