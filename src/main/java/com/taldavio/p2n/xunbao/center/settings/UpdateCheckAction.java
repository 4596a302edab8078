/*
 * Runs an update check with a force-show UpgradeManager that is kept as a helper of the activity's
 * RxManager.
 */
package com.taldavio.p2n.xunbao.center.settings;

import com.taldavio.p2n.frame.activity.BaseActivity;
import com.taldavio.p2n.xunbao._helper.upgrade.UpgradeManager;

final class UpdateCheckAction implements SettingAction {
    private int managerId;

    UpdateCheckAction() {}

    @Override
    public void execute(BaseActivity baseActivity) {
        // The manager is looked up by the hashCode saved when it was registered. When the lookup
        // gives null, a new manager is created, registered and its id stored, so repeated taps in
        // the same activity reuse one manager.
        UpgradeManager upgradeManager = baseActivity.getRxManager().getHelper(this.managerId);
        if (upgradeManager == null) {
            upgradeManager = new UpgradeManager();
            this.managerId = upgradeManager.hashCode();
            baseActivity.getRxManager().addHelper(upgradeManager);
            upgradeManager.setForceShow(true);
        }
        upgradeManager.start(baseActivity);
    }
}
