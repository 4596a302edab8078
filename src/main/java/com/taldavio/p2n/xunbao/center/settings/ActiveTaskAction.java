/*
 * Toggles the show-inactive-tasks row: a subtitle of 是 becomes 否, and any other value becomes 是.
 * The new subtitle is then saved to preferences as the stored value.
 */
package com.taldavio.p2n.xunbao.center.settings;

import com.taldavio.p2n.frame.activity.BaseActivity;
import com.taldavio.p2n.xunbao._common.prefs.PreferenceStore;

final class ActiveTaskAction implements SettingAction {
    ActiveTaskAction() {}

    @Override
    public void execute(BaseActivity baseActivity) {
        if (SettingItems.showInactiveTask.getSubtitle().equals("是")) {

            SettingItems.showInactiveTask.setSubtitle("否");
        } else {

            SettingItems.showInactiveTask.setSubtitle("是");
        }
        PreferenceStore.setShowInactiveTask(SettingItems.showInactiveTask.getSubtitle());

    }
}
