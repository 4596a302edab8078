/*
 * Shows an ad dialog when the beacon scanner reports a device whose name starts with p2n, using a
 * URL built from that device as the ad key. Two limits gate it: 90 seconds since this controller
 * last passed the global check, and 10 minutes since the same key was shown. The dialog is built
 * through DialogManager with ShowAdvCallback, and ShowAdvTask moves it to the main thread when
 * needed. unregister stops both showing and listening.
 */
package com.taldavio.p2n.xunbao._helper;

import com.taldavio.p2n.frame.activity.BaseActivity;
import com.taldavio.p2n.frame.lifecycle.LifeCycleHelper;
import com.taldavio.p2n.frame.util.DialogManager;
import com.taldavio.p2n.frame.util.MainThreadHandler;
import com.taldavio.p2n.xunbao._helper.beacon.BeaconDevice;
import com.taldavio.p2n.xunbao._helper.beacon.BeaconListener;
import com.taldavio.p2n.xunbao._helper.beacon.BeaconScanner;
import com.taldavio.p2n.xunbao.dialog.AdvDialog;

import java.util.HashMap;
import java.util.Map;

public class ScreenAdvController extends LifeCycleHelper implements BeaconListener {

    /**
     * Set by ShowAdvCallback when the dialog is first built; while it is non-null, show updates
     * its URL before toggling.
     */
    AdvDialog adView;

    private boolean paused;
    private long lastShownTime;
    /**
     * Static, so the per-key limit holds across every controller.
     */
    private static Map<String, AdvRecord> advCache = new HashMap<>();

    BaseActivity host;

    public ScreenAdvController(BaseActivity host) {
        this.host = host;

        BeaconScanner.getInstance().addListener(this);
    }

    private void tryShow(String adKey) {
        if (null != adKey &&
                !adKey.isEmpty() &&
                !paused &&
                !DialogManager.isDialogShowing(host, "ScreenAdvDialog")) {

            long current = System.currentTimeMillis();

            // 上次广告时间
            boolean anyAdDue = (current - lastShownTime) >= 90 * 1000l;

            // lastShownTime moves forward even if the per-ad check below then returns. For
            // example, ad A shown at 0 s and seen again at 100 s moves the window to 100 s, so ad
            // B at 150 s is refused.
            if (anyAdDue) {
                lastShownTime = current;
            } else {
                return;
            }

            // 该广告距离上次提示的时间
            AdvRecord record = advCache.get(adKey);
            // The record must exist or this throws NullPointerException. onBeaconFound always
            // puts one first.
            boolean thisAdDue = (current - record.getLastShown()) >= 600 * 1000l;

            if (thisAdDue) {
                record.setLastShown(current);
            } else {
                return;
            }

            if (MainThreadHandler.isMainThread()) {
                show(adKey);
            } else {
                MainThreadHandler.postToMain(new ShowAdvTask(this, adKey));
            }
        }
    }

    final void show(String adKey) {
        if (null != adView) {
            adView.setUrl(adKey);
        }
        DialogManager.toggleDialog(host, "ScreenAdvDialog",
                new ShowAdvCallback(this, adKey));
    }

    public static Map<String, AdvRecord> getCache() {
        return advCache;
    }

    @Override
    public void onBeaconFound(BeaconDevice device) {
        if (null != device && device.getName().startsWith("p2n")) {
            String key = BeaconScanner.buildPraiseUrl(device);
            // A new ad gets a record whose last shown time is 0; a known one keeps its record, so
            // the 10 minute limit per ad applies.
            advCache.putIfAbsent(key, new AdvRecord(key));
            tryShow(key);
        }
    }

    @Override
    public void onBeaconRemoved(boolean allRemoved, BeaconDevice device) {}

    @Override
    public void onBeaconsUpdated() {}

    @Override
    public void onTasksChanged() {}

    @Override
    public void unregister() {
        paused = true;
        BeaconScanner.getInstance().removeListener(this);
    }
}
