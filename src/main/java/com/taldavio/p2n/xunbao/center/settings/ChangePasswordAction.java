/*
 * Setting action that opens UpdatePwdActivity from the calling activity; it keeps no state.
 */
package com.taldavio.p2n.xunbao.center.settings;

import com.taldavio.p2n.frame.activity.BaseActivity;
import com.taldavio.p2n.xunbao.center.UpdatePwdActivity;

final class ChangePasswordAction implements SettingAction {
    ChangePasswordAction() {}

    @Override
    public void execute(BaseActivity baseActivity) {
        baseActivity.openActivity(UpdatePwdActivity.class);
    }
}
