/*
 * Single callback that a settings row runs on click, given the hosting activity.
 */
package com.taldavio.p2n.xunbao.center.settings;

import com.taldavio.p2n.frame.activity.BaseActivity;

public interface SettingAction {
    void execute(BaseActivity baseActivity);
}
