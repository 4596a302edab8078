/*
 * Checks a member's task from receipt to its first step, done by a shake near a beacon. The member
 * registers and receives task a1 on its activity page. The test reads the task back from the
 * server and from the local database, where the second step's preId points at the first. A beacon
 * scan and a click on home's shake button open the shake screen on its task tab, which lists the
 * step. A shake then shows the task success page, the server marks the step done, and locally the
 * first step's row is gone while the second has no predecessor left.
 */
package com.taldavio.p2n.xunbao.shake;

import static com.taldavio.p2n.xunbao.Members.post;
import static com.taldavio.p2n.xunbao.Members.registerAndLogIn;

import static com.taldavio.p2n.xunbao.Screens.closeOpened;
import static com.taldavio.p2n.xunbao.Screens.open;
import static com.taldavio.p2n.xunbao.Screens.texts;
import static com.taldavio.p2n.xunbao.Screens.waitUntil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taldavio.p2n.backend.BackendServer;
import com.taldavio.p2n.frame.util.DbUtils;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.dao.SubTaskDao;
import com.taldavio.p2n.xunbao._helper.AccountInfo;
import com.taldavio.p2n.xunbao._helper.AccountManager;
import com.taldavio.p2n.xunbao.shop.ShopActivity;
import com.taldavio.p2n.xunbao.shop.ShopActivityAct;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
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

/** Receiving a task and completing its first step by shaking near its beacon, against the stand-in backend (stubs/backend). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Beacons.RealSleep.class)
public class ShakeTaskTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.startLocal();
    }

    @Before
    public void phone() throws Exception {
        // Sets up Bluetooth, the accelerometer and cleared scanner state. The account is left to
        // the test, which logs in, and it is cleared only after the screens close.
        Beacons.phone();
    }

    @After
    public void forget() throws Exception {
        closeOpened();
        Beacons.forget();
        AccountManager.getInstance().setAccount(null);
    }

    @Test
    public void receivedTasksBeaconLetsAShakeCompleteItsStepAndUnlockTheNext() throws Exception {
        // The returned id goes into both the sync path and the body of task().
        String userId = registerAndLogIn("13800013131");
        Context app = RuntimeEnvironment.getApplication();
        // Home stays open underneath, because its shake button is clicked after the task is
        // received.
        ShopActivity home = open(Robolectric.buildActivity(ShopActivity.class));
        ShopActivityAct activity = open(Robolectric.buildActivity(ShopActivityAct.class, ShopActivityAct.buildActiveIntent(app, "a1")));
        TextView receive = (TextView) activity.findViewById(R.id.btn_receive_task);
        // The receive button gets its listener only once the page has loaded, so a click before
        // that would do nothing.
        waitUntil(receive::hasOnClickListeners);
        assertEquals(app.getString(R.string.get_the_task), receive.getText().toString());
        receive.performClick();
        // Receiving the task changes the button's text from get_the_task to look_code.
        waitUntil(() -> app.getString(R.string.look_code).equals(receive.getText().toString()));
        JsonArray steps = task(userId).getAsJsonArray("bodyTasks");
        String first = steps.get(0).getAsJsonObject().get("id").getAsString();
        String second = steps.get(1).getAsJsonObject().get("id").getAsString();
        // In the local copy, the second step is locked behind the first through its preId.
        assertEquals(first, DbUtils.getTempDb().findById(second, SubTaskDao.class).getPreId());

        Beacons.scan("s1", "00:11:22:33:44:01", 10001, 1, -59);
        home.findViewById(R.id.btn_shake).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ShakeActivityMain.class.getName(), next.getComponent().getClassName());
        // Position 2 is asked for here, where the wheel test without a task gets 1.
        assertEquals(2, next.getIntExtra("position", -1));
        ShakeActivityMain shake = open(Robolectric.buildActivity(ShakeActivityMain.class, next));
        Fragment tab = null;
        // Keeps the last ShakeTaskFragment found. tab stays null if there is none.
        for (Fragment f : shake.getSupportFragmentManager().getFragments()) {
            tab = f instanceof ShakeTaskFragment ? f : tab;
        }
        // A final copy is needed because tab is reassigned in the loop, and lambdas only take
        // effectively final locals.
        Fragment taskTab = tab;
        waitUntil(() -> texts(taskTab.getView()).contains("到茶餐厅摇一摇"));
        assertTrue(texts(taskTab.getView()).toString(), texts(taskTab.getView()).contains("海岸城寻宝"));

        Beacons.shake();
        waitUntil(() -> overlay(shake) != null);
        // The fragment's string is the failure message, so a wrong page shows what it was.
        assertTrue(String.valueOf(overlay(shake)), overlay(shake) instanceof ShakeTaskSuccessFragment);
        assertTrue(texts(overlay(shake).getView()).contains("到茶餐厅摇一摇"));
        // The server now holds result 1 on the first step.
        assertEquals(1, task(userId).getAsJsonArray("bodyTasks").get(0).getAsJsonObject().get("result").getAsInt());
        assertNull(DbUtils.getTempDb().findById(first, SubTaskDao.class));
        // The unlocked step's preId is either null or empty, and TextUtils.isEmpty accepts both.
        assertTrue(TextUtils.isEmpty(DbUtils.getTempDb().findById(second, SubTaskDao.class).getPreId()));
    }

    private static Fragment overlay(ShakeActivityMain screen) {
        return screen.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The member's open task as the server keeps it. */
    private static JsonObject task(String userId) throws Exception {
        // The user id goes into both the path and the JSON body. Only the first entry of data is
        // read, so the member is expected to have one open task.
        return post("/treasureApi/app/myTask/sync/" + userId, "{\"userId\":\"" + userId + "\"}")
                .getAsJsonArray("data").get(0).getAsJsonObject();
    }
}
