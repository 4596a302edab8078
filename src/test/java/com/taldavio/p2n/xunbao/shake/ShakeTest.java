/*
 * Checks the shake screens used without a beacon: a city shake from home, a goods shake from a
 * goods page, and a goods shake with a prop equipped. Setup grants the phone-state permission and
 * makes sure an accelerometer exists, but it leaves Bluetooth alone and runs without the RealSleep
 * shadow. A spy collects every UseToolResult, and assertShows compares the overlay page with the
 * draw the screen received. The city test spends all three shakes and checks that a fourth shows
 * no chance without a new draw. The prop test checks both the list on screen and the count the
 * server keeps.
 */
package com.taldavio.p2n.xunbao.shake;

import static com.taldavio.p2n.xunbao.Screens.closeOpened;
import static com.taldavio.p2n.xunbao.Screens.open;
import static com.taldavio.p2n.xunbao.Screens.texts;
import static com.taldavio.p2n.xunbao.Screens.waitUntil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.common.eventbus.Subscribe;
import com.google.gson.JsonArray;
import com.taldavio.p2n.backend.BackendServer;
import com.taldavio.p2n.frame.lifecycle.LifeCycleRegistry;
import com.taldavio.p2n.xunbao.Members;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._helper.AccountManager;
import com.taldavio.p2n.xunbao.shake.request.UseToolResult;
import com.taldavio.p2n.xunbao.shop.ShopActivity;
import com.taldavio.p2n.xunbao.shop.ShopActivityGoods;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/** Shaking the phone (accelerometer events) on the shake screens, against the stand-in backend (stubs/backend). */
@RunWith(RobolectricTestRunner.class)
public class ShakeTest {

    /**
     * Holds every draw result the screens receive, in order of arrival. The tests index it by
     * shake number.
     */
    private final List<UseToolResult> draws = new ArrayList<>();
    /**
     * The spy is registered before each test's screens open and unregistered after the test.
     */
    private final Object drawSpy = new Object() {
        @Subscribe
        public void onEvent(UseToolResult result) {
            draws.add(result);
        }
    };

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.startLocal();
    }

    @Before
    public void phoneWithAccelerometer() {
        // Each test runs as a visitor unless it logs in.
        AccountManager.getInstance().setAccount(null);
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // An accelerometer is added only when none is registered, so Beacons.shake always finds a
        // sensor to send from.
        if (sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null) {
            shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        }
        LifeCycleRegistry.register(drawSpy);
    }

    /** The screens a test opened are destroyed after it, so that they hear no later test's events. */
    @After
    public void stopSpying() {
        LifeCycleRegistry.unregister(drawSpy);
        closeOpened();
    }

    @Test
    public void threeCityShakesShowTheBackendsDrawsThenNoChance() throws Exception {
        ShopActivity home = open(Robolectric.buildActivity(ShopActivity.class));
        // No beacon is scanned in this test; the shake screen opens from the same button as in the
        // beacon tests.
        home.findViewById(R.id.btn_shake).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ShakeActivityMain.class.getName(), next.getComponent().getClassName());
        ShakeActivityMain shake = open(Robolectric.buildActivity(ShakeActivityMain.class, next));
        TextView count = (TextView) shake.findViewById(R.id.tv_shake_count);
        assertEquals("还可以摇3次", count.getText().toString());

        // n is a fresh effectively final copy of i + 1 for the lambda. After shake n the count
        // reads 3 - n, so 2, then 1, then 0.
        for (int i = 0; i < 3; i++) {
            int n = i + 1;
            Beacons.shake();
            // Waits for the nth draw and its page together, since either one may appear first.
            waitUntil(() -> draws.size() == n && overlay(shake) != null);
            assertEquals(n, draws.size());
            assertShows(overlay(shake), draws.get(i));
            assertEquals("还可以摇" + (2 - i) + "次", count.getText().toString());
            // Back closes the page. The test waits until it is gone, so the next shake's check
            // can't pass on the old page.
            shake.onBackPressed();
            waitUntil(() -> overlay(shake) == null);
        }

        Beacons.shake();
        waitUntil(() -> overlay(shake) != null);
        // The fourth shake shows the no-chance picture, and no new draw arrives, so draws stays at
        // 3.
        assertEquals(R.mipmap.shake_city_no_changce, overlay(shake).getArguments().getInt("tag_res"));
        assertEquals(3, draws.size());
    }

    @Test
    public void goodsShakeShowsTheBackendsDrawAndSpendsOneOfItsShakes() throws Exception {
        ShakeActivityGoods shake = openGoodsShake("g1");
        TextView count = (TextView) shake.findViewById(R.id.tv_shake_count);
        // The goods screen shows a bare number rather than the city screen's sentence.
        assertEquals("3", count.getText().toString());

        Beacons.shake();
        waitUntil(() -> draws.size() == 1 && overlay(shake) != null);
        assertShows(overlay(shake), draws.get(0));
        shake.onBackPressed();
        // The count is read after back closes the page, and it has dropped from 3 to 2.
        assertEquals("2", count.getText().toString());
    }

    @Test
    public void equippedPropGoesIntoTheDrawAndItsCountDrops() throws Exception {
        String userId = Members.registerAndLogIn("13800001212");
        // Two free props of the mall's first kind.
        for (int i = 0; i < 2; i++) {
            // Each post buys one prop of kind tl1 for the member, so the member owns two.
            Members.post("/treasureApi/pay/wx/app", "{\"userId\":\"" + userId + "\",\"goodsType\":\"tools\",\"goodsId\":\"tl1\"}");
        }

        ShakeActivityGoods shake = openGoodsShake("g5");
        RecyclerView props = (RecyclerView) shake.findViewById(R.id.rccView);
        // Both props are of one kind and make a single row.
        waitUntil(() -> props.getChildCount() == 1);
        // Clicking the row equips the prop, and the function text shows its probability boost of
        // 10.
        props.getChildAt(0).performClick();
        assertEquals(shake.getString(R.string.increase_the_winning_probability, "10"),
                ((TextView) shake.findViewById(R.id.tv_prop_func)).getText().toString());

        Beacons.shake();
        waitUntil(() -> draws.size() == 1);
        // The toast reports the prop was used. The list is then empty, while the server still
        // holds one of the two props, as the last assertion reads.
        assertEquals("道具功能已发挥", ShadowToast.getTextOfLatestToast());
        assertEquals(0, props.getAdapter().getItemCount());
        JsonArray owned = Members.post("/treasureApi/tools/my", "{\"userId\":\"" + userId + "\",\"start\":1,\"end\":10}")
                .getAsJsonArray("data");
        assertEquals(owned.toString(), 1, owned.get(0).getAsJsonObject().get("amount").getAsInt());
    }

    /**
     * The goods page's shake button is waited for until it is visible. Its click's recorded intent
     * is then built into the goods shake screen.
     */
    private static ShakeActivityGoods openGoodsShake(String goodsId) throws Exception {
        ShopActivityGoods page = open(Robolectric.buildActivity(ShopActivityGoods.class,
                ShopActivityGoods.createIntent(RuntimeEnvironment.getApplication(), goodsId)));
        View button = page.findViewById(R.id.btn_get_from_shake_goods);
        waitUntil(() -> button.getVisibility() == View.VISIBLE);
        button.performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ShakeActivityGoods.class.getName(), next.getComponent().getClassName());
        return open(Robolectric.buildActivity(ShakeActivityGoods.class, next));
    }

    /** The win page shows the drawn goods, a loss the lose picture, anything else the no-chance picture. */
    private static void assertShows(Fragment page, UseToolResult draw) {
        // getIsWining is an int here: 1 is a win, 0 a loss, and any other value, such as 2,
        // expects the no-chance picture.
        int status = draw.data.getIsWining();
        if (status == 1) {
            assertTrue(page instanceof ShakeCitySuccessFragment);
            assertTrue(texts(page.getView()).toString(), texts(page.getView()).contains(draw.data.getGoodsName()));
        } else {
            assertEquals(status == 0 ? R.mipmap.shake_city_lost : R.mipmap.shake_city_no_changce,
                    page.getArguments().getInt("tag_res"));
        }
    }

    /**
     * The fragment in the overlay container, or null when none is shown.
     */
    private static Fragment overlay(FragmentActivity screen) {
        return screen.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
