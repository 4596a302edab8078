/*
 * Shows the installed version name, the newer version and its description in a dialog with a
 * cancel button and an update button. The constructor finds the views, fills them from the given
 * AppVersion and then routes both buttons to UpgradeDialogClickListener. That listener reads
 * versionInfo and cbIgnore directly, which is why both fields have package-level access.
 */
package com.taldavio.p2n.xunbao._helper.upgrade;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import com.taldavio.p2n.frame.activity.BaseDialog;
import com.taldavio.p2n.frame.app.DeviceInfo;
import com.taldavio.p2n.frame.util.ViewBinder;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.AppVersion;

public class UpgradeDialog extends BaseDialog {
    /**
     * The click listener reads it for the ignore key, the download URL and the version number.
     */
    AppVersion versionInfo;
    private TextView tvLatestVersion;
    private TextView tvCurrentVersion;
    private TextView tvUpdateContent;
    /**
     * Its checked state is saved only when cancel is pressed.
     */
    CheckBox cbIgnore;

    public UpgradeDialog(Context context, AppVersion versionInfo) {
        super(context, R.layout.dialog_upgrade);
        this.versionInfo = versionInfo;
        // initViews must come before bindData, which writes into the views that initViews finds.
        initViews();
        bindData();
        UpgradeDialogClickListener click = new UpgradeDialogClickListener(this);
        // Only the cancel and update buttons get the listener, and each click ends by dismissing
        // the dialog.
        ViewBinder.bindClicksInView(getContentView(), click, R.id.btn_cancel, R.id.btn_update);
    }

    private void initViews() {
        tvLatestVersion = (TextView) findViewById(R.id.tv_latest_version);
        tvCurrentVersion = (TextView) findViewById(R.id.tv_current_version);
        tvUpdateContent = (TextView) findViewById(R.id.tv_update_content);
        cbIgnore = (CheckBox) findViewById(R.id.cb_update_ignore);
    }

    public void bindData() {
        tvCurrentVersion.setText(DeviceInfo.getVersionName());
        tvLatestVersion.setText(versionInfo.getAppOutVersion());
        tvUpdateContent.setText(versionInfo.getAppDesc());
    }
}
