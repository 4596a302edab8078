/*
 * Defers building the upgrade dialog until DialogManager asks for it, pairing the manager's
 * activity with the fetched version.
 */
package com.taldavio.p2n.xunbao._helper.upgrade;

import com.taldavio.p2n.frame.activity.BaseDialog;
import com.taldavio.p2n.frame.util.DialogFactory;
import com.taldavio.p2n.xunbao._common.entity.AppVersion;

class UpgradeDialogFactory implements DialogFactory {
    final UpgradeManager manager;
    final AppVersion info;

    UpgradeDialogFactory(UpgradeManager manager, AppVersion info) {
        this.manager = manager;
        this.info = info;
    }

    @Override
    public BaseDialog createDialog() {
        // Reads manager.activity when the dialog is created, not when the factory is built.
        return new UpgradeDialog(manager.activity, info);
    }
}
