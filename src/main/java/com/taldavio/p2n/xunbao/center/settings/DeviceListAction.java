/*
 * Setting action that opens BeaconListActivity from the calling activity; it keeps no state.
 */
package com.taldavio.p2n.xunbao.center.settings;

import com.taldavio.p2n.frame.activity.BaseActivity;
import com.taldavio.p2n.xunbao.center.BeaconListActivity;

final class DeviceListAction implements SettingAction {
    DeviceListAction() {}

    @Override
    public void execute(BaseActivity baseActivity) {
        baseActivity.openActivity(BeaconListActivity.class);
    }
}
