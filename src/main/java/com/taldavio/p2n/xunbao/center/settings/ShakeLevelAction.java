/*
 * Moves the shake threshold one step through the cycle, then refreshes the row's subtitle from the
 * new threshold; the subtitle is correct only in that order.
 */
package com.taldavio.p2n.xunbao.center.settings;

import com.taldavio.p2n.frame.activity.BaseActivity;

final class ShakeLevelAction implements SettingAction {
    ShakeLevelAction() {}

    @Override
    public void execute(BaseActivity baseActivity) {
        SettingItems.toggleShakeLevel();
        SettingItems.shakeLevel.setSubtitle(SettingItems.getShakeLevelText());
    }
}
