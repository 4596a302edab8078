/*
 * Shows the about screen and, after setting its layout, fills the version text view with the
 * string DeviceInfo.getVersionName returns.
 */
package com.taldavio.p2n.xunbao.center.setting;

import android.os.Bundle;
import android.widget.TextView;

import com.taldavio.p2n.frame.activity.BaseActivity;
import com.taldavio.p2n.frame.app.DeviceInfo;
import com.taldavio.p2n.xunbao.R;

/**
 * 关于界面
 */

public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_activity_abount);
        ((TextView)findViewById(R.id.tv_version)).setText(DeviceInfo.getVersionName());
    }
}
