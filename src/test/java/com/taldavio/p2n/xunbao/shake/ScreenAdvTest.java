package com.taldavio.p2n.xunbao.shake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.taldavio.p2n.backend.BackendServer;
import com.taldavio.p2n.xunbao.Members;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao.Screens;
import com.taldavio.p2n.xunbao._helper.AccountManager;
import com.taldavio.p2n.xunbao._helper.AdvRecord;
import com.taldavio.p2n.xunbao._helper.ScreenAdvController;
import com.taldavio.p2n.xunbao._helper.beacon.BeaconScanner;
import com.taldavio.p2n.xunbao.center.ScreenAdvActivity;
import com.taldavio.p2n.xunbao.dialog.AdvDialog;
import com.taldavio.p2n.xunbao.shop.ShopActivity;
import com.taldavio.p2n.xunbao.web.WebActivity;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A full-screen ad near an ad beacon, on home. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Beacons.RealSleep.class)
public class ScreenAdvTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.startLocal();
    }

    @Before
    public void phone() throws Exception {
        AccountManager.getInstance().setAccount(null);
        Beacons.phone();
    }

    @After
    public void forget() throws Exception {
        // Screens close before the scanner is cleared, so no open screen can register again after
        // forget.
        Screens.closeOpened();
        Beacons.forget();
    }

    @Test
    public void adBeaconShowsItsAdOnceInTenMinutes() throws Exception {
        Screens.open(Robolectric.buildActivity(ShopActivity.class));
        // At -59 the ad beacon counts as 1 m away.
        Beacons.scan("p2n-ad", "00:11:22:33:44:0A", 10002, 1, -59);
        // The dialog is shown through the main looper, so the looper is idled before the dialog is
        // looked for.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad instanceof AdvDialog && ad.isShowing());
        ad.findViewById(R.id.btn_sure).performClick();
        Intent praise = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), praise.getComponent().getClassName());
        // The praise URL carries the beacon's UUID, major and minor. The host and port come from
        // the beacon.host and beacon.port system properties.
        assertEquals("http://" + System.getProperty("beacon.host") + ":" + System.getProperty("beacon.port") + "/k/mobile/praise?uuid="
                + Beacons.UUID_TEXT + "&major=10002&minor=1", praise.getStringExtra("url"));
        assertFalse(ad.isShowing());

        // out of range, and back two minutes later (the controller reads the wall clock, so its times are moved back):
        // past the 90 s between any two ads, within this ad's 10 minutes
        Beacons.scan("p2n-ad", "00:11:22:33:44:0A", 10002, 1, -100);
        ScreenAdvController ads = Beacons.listener(ScreenAdvController.class);
        Field lastAd = ScreenAdvController.class.getDeclaredField("lastShownTime");
        lastAd.setAccessible(true);
        // Both times move back 120 000 ms. That clears the controller's 90 s between any two ads,
        // but not the record's 10 minutes for this ad.
        lastAd.setLong(ads, lastAd.getLong(ads) - 120_000);
        // The ad's record is keyed by its praise URL.
        AdvRecord record = ScreenAdvController.getCache().get(praise.getStringExtra("url"));
        record.setLastShown(record.getLastShown() - 120_000);
        Beacons.scan("p2n-ad", "00:11:22:33:44:0A", 10002, 1, -59);
        shadowOf(Looper.getMainLooper()).idle();
        // No new dialog appears: the latest dialog is still the dismissed ad.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // the page records the praise of the ad on that beacon: a visitor's, then a member's once
        String beacon = "信标 " + Beacons.UUID_TEXT + " 10002/1: ";
        assertEquals(beacon + "访客 为这个广告点了赞, 它共有 1 个赞。", page(praise.getStringExtra("url")));
        Members.registerAndLogIn("13800017878");
        // a new member's nickname is its mobile, as the backend gives it
        AccountManager.getInstance().getAccount().setNickName("13800017878");
        // The member's URL is built again from the device seen, after login, rather than reused
        // from the visitor's.
        String memberUrl = BeaconScanner.buildPraiseUrl(BeaconScanner.getInstance().getDevices().get(0));
        assertEquals(beacon + "13800017878 为这个广告点了赞, 它共有 2 个赞。", page(memberUrl));
        // A second visit by the same member adds no praise: the count stays at 2.
        assertEquals(beacon + "13800017878 已经赞过这个广告, 它共有 2 个赞。", page(memberUrl));
    }

    /** The ad list, opened for a device whose ad has no record yet, opens empty. */
    @Test
    public void adListOfADeviceWithoutARecordIsEmpty() {
        ScreenAdvActivity list = Robolectric.buildActivity(ScreenAdvActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ScreenAdvActivity.class).putExtra("tag_deviceId", "p2n-none")).setup().get();
        // "p2n-none" has no record in the controller's cache.
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.rccView)).getAdapter().getItemCount());
    }

    /** The text of the page at this URL, as the web view gets it. */
    private static String page(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // The pattern runs without DOTALL, so it trims only the line the paragraph is on. The
            // page is expected to be a single line.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll(".*<p>|</p>.*", "");
        }
    }
}
