/*
 * Checks the prize wheel that a nearby beacon unlocks. A beacon is scanned on home and the shake
 * button is clicked. The wheel's eight slots are then filled from the backend's list, and a shake
 * highlights the drawn slot and opens a win or lose page. A spy collects the wheel lists and draw
 * results the screens receive, so the assertions compare the views against the very records
 * delivered. The spy is registered before any screen opens and unregistered before the screens
 * close and the scanner's state is dropped, so no later test sees this one's results.
 */
package com.taldavio.p2n.xunbao.shake;

import static com.taldavio.p2n.xunbao.Screens.closeOpened;
import static com.taldavio.p2n.xunbao.Screens.open;
import static com.taldavio.p2n.xunbao.Screens.texts;
import static com.taldavio.p2n.xunbao.Screens.waitUntil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.common.eventbus.Subscribe;
import com.taldavio.p2n.backend.BackendServer;
import com.taldavio.p2n.frame.lifecycle.LifeCycleRegistry;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.TaskWinRecord;
import com.taldavio.p2n.xunbao._helper.AccountManager;
import com.taldavio.p2n.xunbao.shake.request.BeaconListResult;
import com.taldavio.p2n.xunbao.shake.request.ShakeAroundResult;
import com.taldavio.p2n.xunbao.shop.ShopActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The prize wheel near a beacon, against the stand-in backend (stubs/backend). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Beacons.RealSleep.class)
public class ShakeAroundTest {

    /**
     * Slot view ids in wheel order. The test relies on the view at index i showing record i of the
     * wheel list, so the drawn record's index picks the view that must be highlighted.
     */
    private static final int[] SLOTS = {R.id.item0, R.id.item1, R.id.item2, R.id.item3, R.id.item4, R.id.item5, R.id.item6, R.id.item7};
    private final List<List<TaskWinRecord>> wheels = new ArrayList<>();
    /**
     * The drawn slot is later found with indexOf, so a draw must equal one of the wheel's records
     * under TaskWinRecord's equals.
     */
    private final List<TaskWinRecord> draws = new ArrayList<>();
    /**
     * Each method takes one result type, so a wheel list lands only in wheels and a draw only in
     * draws.
     */
    private final Object spy = new Object() {
        @Subscribe
        public void onEvent(BeaconListResult result) {
            wheels.add(result.data);
        }

        @Subscribe
        public void onEvent(ShakeAroundResult result) {
            draws.add(result.data);
        }
    };

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.startLocal();
    }

    @Before
    public void phone() throws Exception {
        // With no account, the wheel is shown as it is to a visitor.
        AccountManager.getInstance().setAccount(null);
        Beacons.phone();
        // registered before the screens, so it hears each result first
        LifeCycleRegistry.register(spy);
    }

    @After
    public void forget() throws Exception {
        LifeCycleRegistry.unregister(spy);
        closeOpened();
        Beacons.forget();
    }

    @Test
    public void beaconFillsTheWheelAndAShakeStopsOnTheDrawnSlot() throws Exception {
        // home created and destroyed again and again (a rotation does it): its scan loop runs once, and the
        // shared pool keeps room for the wheel's spin
        for (int i = 0; i < 2 * Runtime.getRuntime().availableProcessors(); i++) {
            // Each copy runs the full lifecycle through destroy before the home the test uses is
            // opened.
            Robolectric.buildActivity(ShopActivity.class).setup().pause().stop().destroy();
        }
        ShopActivity home = open(Robolectric.buildActivity(ShopActivity.class));
        // Major 10001, minor 1 at rssi -59, about one metre away. It is scanned after home opens,
        // so the open home is the screen listening.
        Beacons.scan("s1", "00:11:22:33:44:01", 10001, 1, -59);
        home.findViewById(R.id.btn_shake).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ShakeActivityMain.class.getName(), next.getComponent().getClassName());
        // Position 1 is the tab the intent asks the shake screen to show. With a received task it
        // is 2 instead.
        assertEquals(1, next.getIntExtra("position", -1));
        // Robolectric only records the started intent, so the test builds the screen from it.
        ShakeActivityMain shake = open(Robolectric.buildActivity(ShakeActivityMain.class, next));
        View wheel = shake.findViewById(R.id.v_group);
        TextView count = (TextView) shake.findViewById(R.id.tv_shake_count);

        // The wheel list comes back from the backend on its own schedule, so the test waits for
        // the spy to receive it.
        waitUntil(() -> !wheels.isEmpty());
        List<TaskWinRecord> slots = wheels.get(0);
        assertEquals(8, slots.size());
        assertEquals("招牌奶茶", slots.get(0).getGoodsName());
        ImageView lastThumb = (ImageView) wheel.findViewById(SLOTS[7]).findViewById(R.id.iv_goods_thumb);
        // The eighth slot's thumbnail was created from the default wheel resource.
        assertEquals(R.mipmap.scroll_default_thx, shadowOf(lastThumb.getDrawable()).getCreatedFromResId());
        // The count text starts at three shakes left.
        assertEquals("还可以摇3次", count.getText().toString());

        Beacons.shake();
        // The overlay in the container is the sign that the spin has stopped.
        waitUntil(() -> overlay(shake) != null);
        assertEquals(1, draws.size());
        int drawn = slots.indexOf(draws.get(0));
        assertTrue(drawn >= 0);
        // Exactly the drawn slot shows its selection frame. For example, drawn index 3 requires
        // slots 0 to 2 and 4 to 7 to be GONE.
        for (int i = 0; i < SLOTS.length; i++) {
            assertEquals("slot " + i, i == drawn ? View.VISIBLE : View.GONE,
                    wheel.findViewById(SLOTS[i]).findViewById(R.id.v_selected).getVisibility());
        }
        Fragment page = overlay(shake);
        // A winning record opens the success page naming its goods. Any other record opens the
        // lose picture, passed in the tag_res argument.
        if (slots.get(drawn).getIsWining()) {
            assertTrue(page instanceof ShakeSuccessFragment);
            assertTrue(texts(page.getView()).contains(slots.get(drawn).getGoodsName()));
        } else {
            assertEquals(R.mipmap.shake_around_lose, page.getArguments().getInt("tag_res"));
        }
        // One shake is spent, so the count now says two.
        assertEquals("还可以摇2次", count.getText().toString());
    }

    /**
     * The fragment in the overlay container, or null while none is shown.
     */
    private static Fragment overlay(ShakeActivityMain screen) {
        return screen.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
