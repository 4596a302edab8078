/*
 * Builds each settings row once as a shared static item. Initial subtitles are read from
 * preferences and the shake detector when the class loads. The actions then change these same
 * items' subtitles and write the new values back, so every screen reading SettingItems sees the
 * current state.
 */
package com.taldavio.p2n.xunbao.center.settings;

import com.taldavio.p2n.frame.app.AppUtils;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.prefs.PreferenceStore;
import com.taldavio.p2n.xunbao._helper.ShakeDetector;

public class SettingItems {
    public static final SettingItem accountSecurity;
    public static final SettingItem deviceList;
    public static final SettingItem shakeLevel;
    public static final SettingItem wifiAutoUpdate;
    public static final SettingItem updateCheck;
    public static final SettingItem logout;

    public static final SettingItem showInactiveTask;

    public static final SettingItem about;

    static {
        accountSecurity = new SettingItem(AppUtils.getString(R.string.account_security), "", new ChangePasswordAction());
        deviceList = new SettingItem(AppUtils.getString(R.string.device_list), "", new DeviceListAction());
        shakeLevel = new SettingItem(AppUtils.getString(R.string.shake_level), getShakeLevelText(), new ShakeLevelAction());
        wifiAutoUpdate = new SettingItem("Wifi下自动更新", PreferenceStore.getWifiAutoUpgrade(), new WifiAutoUpdateAction());
        updateCheck = new SettingItem("检测更新", PreferenceStore.getString("update_latest_version_name", ""), new UpdateCheckAction());
        logout = new SettingItem(AppUtils.getString(R.string.login_out), "", new LogoutAction());
        showInactiveTask = new SettingItem("显示未激活任务", PreferenceStore.getShowInactiveTask(), new ActiveTaskAction());
        about = new SettingItem("关于", "", new AboutAction());
    }

    static String getShakeLevelText() {
        // Maps the threshold to a label: 15 or more gives 低, 11 or less gives 高, and anything in
        // between gives 中. For example, 13 gives 中.
        return ShakeDetector.getShakeThreshold() >= 15 ? "低" : ShakeDetector.getShakeThreshold() <= 11 ? "高" : "中";
    }

    static void toggleShakeLevel() {
        // Cycles the level 低 → 中 → 高 → 低 by setting 13, 11 or 15, each of which falls in the next
        // label's range. For example, a threshold of 12 shows 中, is set to 11 here, and then shows
        // 高.
        if (ShakeDetector.getShakeThreshold() >= 15) {
            ShakeDetector.setShakeThreshold(13);
        } else if (ShakeDetector.getShakeThreshold() <= 11) {
            ShakeDetector.setShakeThreshold(15);
        } else {
            ShakeDetector.setShakeThreshold(11);
        }
    }
}
