/*
 * Logs the user out through LoginChecker first, then finishes the activity that ran the action.
 */
package com.taldavio.p2n.xunbao.center.settings;

import com.taldavio.p2n.frame.activity.BaseActivity;
import com.taldavio.p2n.xunbao._common.LoginChecker;

final class LogoutAction implements SettingAction {
    LogoutAction() {
    }

    @Override
    public void execute(BaseActivity baseActivity) {
        LoginChecker.logout();
        baseActivity.finish();
    }
}
