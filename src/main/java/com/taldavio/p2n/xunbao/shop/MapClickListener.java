/*
 * Opens the map screen when the trade-area page's map image is tapped, logging the click under the
 * activity's tag first. Any other view id does nothing.
 */
package com.taldavio.p2n.xunbao.shop;

import android.view.View;

import com.taldavio.p2n.frame.util.Logger;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao.visualmap.BaiMapActivity;

class MapClickListener implements View.OnClickListener {
     final ShopActivityArea activity;

    MapClickListener(ShopActivityArea activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_map:
                Logger.debug(activity.tag, "onClick() called with: v = [" + v + "]");
                activity.openActivity(BaiMapActivity.class);
                break;
            default:
                break;
        }
    }
}
