/*
 * Setting action that opens AboutActivity from whichever activity runs it; it keeps no state.
 */
package com.taldavio.p2n.xunbao.center.settings;

import com.taldavio.p2n.frame.activity.BaseActivity;
import com.taldavio.p2n.xunbao.center.setting.AboutActivity;

final class AboutAction implements SettingAction {
    AboutAction() {}

    @Override
    public void execute(BaseActivity baseActivity) {
        baseActivity.openActivity(AboutActivity.class);
    }
}
