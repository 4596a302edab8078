/*
 * Holds one settings row's title, changeable subtitle and optional action. performClick runs the
 * action with the given activity. It does nothing when no action was set, as happens with the
 * no-argument constructor.
 */
package com.taldavio.p2n.xunbao.center.settings;

import com.taldavio.p2n.frame.activity.BaseActivity;

public class SettingItem {
    private String title;
    private String subtitle;
    private SettingAction listener;


    public SettingItem() {}

    public SettingItem(String title, String subtitle, SettingAction listener) {
        this.title = title;
        this.subtitle = subtitle;
        this.listener = listener;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public void performClick(BaseActivity baseActivity) {
        if (this.listener != null) {
            this.listener.execute(baseActivity);
        }
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return this.title;
    }
}
