/*
 * Handles the upgrade dialog's two buttons: cancel stores the ignore choice for this version and
 * update starts downloading the new package. Either click closes the dialog.
 */
package com.taldavio.p2n.xunbao._helper.upgrade;

import android.view.View;

import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.prefs.PreferenceStore;

class UpgradeDialogClickListener implements View.OnClickListener {
    final UpgradeDialog dialog;

    UpgradeDialogClickListener(UpgradeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                // The key is per version code, so ignoring one version does not hide a later one;
                // UpgradeManager reads the same key.
                String keyName = "update_ignore" + dialog.versionInfo.getAppVersion();
                PreferenceStore.putBoolean(keyName, dialog.cbIgnore.isChecked());
                break;
            case R.id.btn_update:
                new ApkDownloader(dialog.versionInfo.getAppDownloadUrl(), dialog.versionInfo.getAppVersion()).startDownload();
                break;
        }
        // Runs for any clicked id, including ids matched by neither case.
        dialog.dismiss();
    }
}
