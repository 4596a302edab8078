/*
 * Toggles the Wi-Fi auto-update row: a subtitle of 是 becomes 否, and any other value becomes 是. The
 * new subtitle is then saved as the preference value.
 */
package com.taldavio.p2n.xunbao.center.settings;

import com.taldavio.p2n.frame.activity.BaseActivity;
import com.taldavio.p2n.xunbao._common.prefs.PreferenceStore;

final class WifiAutoUpdateAction implements SettingAction {
    WifiAutoUpdateAction() {}

    @Override
    public void execute(BaseActivity baseActivity) {
        if (SettingItems.wifiAutoUpdate.getSubtitle().equals("是")) {
            SettingItems.wifiAutoUpdate.setSubtitle("否");
        } else {
            SettingItems.wifiAutoUpdate.setSubtitle("是");
        }
        PreferenceStore.setWifiAutoUpgrade(SettingItems.wifiAutoUpdate.getSubtitle());
    }
}
