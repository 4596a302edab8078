/*
 * Checks the server for a newer app version and offers the upgrade dialog. start() registers this
 * helper, remembers the activity and sends an UpgradeRequest tagged with this manager. The answer
 * comes back to onEvent as an UpgradeResult. onEvent ignores failed results, results whose tag
 * check rejects this manager, and results that arrive after unregister() cleared the activity.
 */
package com.taldavio.p2n.xunbao._helper.upgrade;

import com.taldavio.p2n.frame.activity.BaseActivity;
import com.taldavio.p2n.frame.app.DeviceInfo;
import com.taldavio.p2n.frame.http.RequestSender;
import com.taldavio.p2n.frame.lifecycle.LifeCycleHelper;
import com.taldavio.p2n.frame.util.DialogManager;
import com.taldavio.p2n.frame.util.ToastHelper;
import com.taldavio.p2n.xunbao._common.prefs.PreferenceStore;
import com.taldavio.p2n.xunbao._common.entity.AppVersion;
import com.google.common.eventbus.Subscribe;

/**
 * For Upgrade Functions
 */
public class UpgradeManager extends LifeCycleHelper {
    private boolean forceShow;
    BaseActivity activity;

    public static LifeCycleHelper create(BaseActivity activity) {
        UpgradeManager self = new UpgradeManager();
        self.start(activity);
        return self;
    }

    public void start(BaseActivity activity) {
        register();
        this.activity = activity;
        // The request carries this manager as its tag, which onEvent checks so that it ignores
        // answers to other managers' requests.
        RequestSender.sendJsonPost(new UpgradeRequest(this));
    }

    public void setForceShow(boolean forceShow) {
        this.forceShow = forceShow;
    }

    @Override
    public void unregister() {
        super.unregister();
        activity = null;
    }

    @Subscribe
    public void onEvent(UpgradeResult result) {
        if (!result.success || result.rejectsTag(this)) {
            return;
        }

        if (activity == null) {
            return;
        }

        AppVersion versionInfo = result.data;
        // The latest version name is stored even when no dialog follows.
        PreferenceStore.putString("update_latest_version_name", versionInfo.getAppOutVersion());
        // Version codes are compared: a server code of 12 against an installed code of 12 counts
        // as up to date. The toast appears only when forceShow is set.
        if (versionInfo.getAppVersion() <= DeviceInfo.getVersionCode()) {
            if (forceShow) {
                ToastHelper.show("当前已是最新版本~");
            }
            return;
        }

        String keyName = "update_ignore" + versionInfo.getAppVersion();
        // forceShow overrides a stored ignore choice for this version.
        if (!forceShow && PreferenceStore.getBoolean(keyName, false)) {
            return;
        }

        // The factory leaves building the dialog to DialogManager.
        DialogManager.toggleDialog(activity, "upgrade_dialog", new UpgradeDialogFactory(this, versionInfo));
    }
}
