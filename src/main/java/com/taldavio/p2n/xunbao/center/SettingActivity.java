/*
 * Shows the settings list, which the constructor builds from fixed SettingItems entries according
 * to debug mode and login state, and hands item clicks to SettingItemListener.
 */
package com.taldavio.p2n.xunbao.center;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.taldavio.p2n.frame.activity.BaseActivity;
import com.taldavio.p2n.frame.app.AppUtils;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._helper.AccountManager;
import com.taldavio.p2n.xunbao.center.settings.SettingItem;
import com.taldavio.p2n.xunbao.center.settings.SettingItems;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends BaseActivity {

    List<SettingItem> settingItems = new ArrayList<>();

    /**
     * The list is built once per activity instance, so login state is read when the activity is
     * created; logging in or out later leaves this list as it is.
     */
    public SettingActivity() {
        // Items appear in the order they are added: the device list only in debug mode, account
        // security and logout only when logged in, and the other four always. For example, a
        // logged-out build that is not in debug mode shows four items.
        if (AppUtils.isDebugMode()) {
            settingItems.add(SettingItems.deviceList);
        }
        if (AccountManager.getInstance().isLoggedIn()) {
            settingItems.add(SettingItems.accountSecurity);
        }
        settingItems.add(SettingItems.shakeLevel);
        settingItems.add(SettingItems.wifiAutoUpdate);
        settingItems.add(SettingItems.updateCheck);
        settingItems.add(SettingItems.about);
        if (AccountManager.getInstance().isLoggedIn()) {
            settingItems.add(SettingItems.logout);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.center_activity_setting);
        RecyclerView rccView = (RecyclerView) findViewById(R.id.rccView);
        // A frozen RecyclerView ignores layout requests and scroll calls until it is unfrozen.
        rccView.setLayoutFrozen(true);
        rccView.setLayoutManager(new LinearLayoutManager(self()));
        SettingAdapter adapter = new SettingAdapter(this, self());
        rccView.setAdapter(adapter);
        adapter.setListener(new SettingItemListener(this, adapter));
    }
}
