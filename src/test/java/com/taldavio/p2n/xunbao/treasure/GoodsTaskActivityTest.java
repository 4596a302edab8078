/*
 * Checks the task centre's points header and task list against the local backend, each test as a
 * newly registered, logged-in user. Claiming the registration points must mark the row done, reach
 * both the backend and the in-memory account, and show on home after it resumes. Receiving a
 * listed task must flip its button and add one task for the user. The shake row's button turns
 * collectable on the tenth shake counted after the claim, and keeps that state after
 * IntegralManager is unregistered. The helpers find buttons inside the header binding or, for the
 * list, by a depth-first id search.
 */
package com.taldavio.p2n.xunbao.treasure;

import static com.taldavio.p2n.xunbao.Screens.texts;
import static com.taldavio.p2n.xunbao.Screens.waitUntil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taldavio.p2n.backend.BackendServer;
import com.taldavio.p2n.xunbao.Members;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._helper.AccountManager;
import com.taldavio.p2n.xunbao._helper.integral.IntegralManager;
import com.taldavio.p2n.xunbao.databinding.GoodsTaskHeadBinding;
import com.taldavio.p2n.xunbao.shop.ShopActivity;

import java.util.stream.Stream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Points tasks in the task centre's header, against the stand-in backend (stubs/backend). */
@RunWith(RobolectricTestRunner.class)
public class GoodsTaskActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.startLocal();
    }

    @Test
    public void claimingRegisterPointsRecordsThemAndUpdatesHomeScore() throws Exception {
        String userId = Members.registerAndLogIn("13800006666");
        // Home is kept as a controller, not just the activity, so it can be paused, resumed and
        // destroyed later in the test.
        ActivityController<ShopActivity> home = Robolectric.buildActivity(ShopActivity.class).setup();
        TextView score = (TextView) home.get().findViewById(R.id.tv_score);
        // A new member starts at zero points.
        assertEquals("积分：0", score.getText().toString());

        GoodsTaskActivity tasks = Robolectric.buildActivity(GoodsTaskActivity.class).setup().get();
        // The header rows are reached through the adapter's header binding rather than through
        // findViewById on the activity.
        View row = ((GoodsTaskHeadBinding) tasks.adapter.headerBinding).getRoot().findViewById(R.id.container_integral_register);
        TextView button = (TextView) row.findViewById(R.id.btn_integral);
        assertEquals("注册新用户", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("领积分", button.getText().toString());

        button.performClick();
        // The label has already changed when the click returns, so it is asserted at once, while
        // the points are waited for.
        assertEquals("已完成", button.getText().toString());
        // The in-memory account's getLevel is polled until it reports 100, the same number the
        // backend then returns as integral.
        waitUntil(() -> AccountManager.getInstance().getAccount().getLevel() == 100);
        assertEquals(100, Members.post("/memberApi/mem/getMemberForApp", "{\"userId\":\"" + userId + "\"}")
                .getAsJsonObject("data").get("integral").getAsInt());
        // The score text read as 0 above is checked again after home is paused and resumed.
        home.pause().resume();
        assertEquals("积分：100", score.getText().toString());
        // Home is torn down by hand because it was built here as a controller.
        home.pause().stop().destroy();
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    public void theTaskCentreListsEveryTaskAndReceivesOne() throws Exception {
        String userId = Members.registerAndLogIn("13800006767");
        GoodsTaskActivity tasks = Robolectric.buildActivity(GoodsTaskActivity.class).setup().get();
        // The points header's four dividers are lines of their own, not its rows.
        GoodsTaskHeadBinding head = (GoodsTaskHeadBinding) tasks.adapter.headerBinding;
        assertFalse(Stream.of(head.dividerTop, head.dividerMiddle, head.dividerBottom, head.dividerEnd)
                .anyMatch(divider -> divider instanceof ViewGroup));
        View list = tasks.findViewById(R.id.ptrRView);
        waitUntil(() -> texts(list).contains("影城摇一摇"));
        assertTrue(texts(list).contains("海岸城两步寻宝"));
        // receiveButton returns the first receive button in depth-first order, so the one clicked
        // and the one checked afterwards belong to the same row as long as row order holds.
        TextView receive = receiveButton(list);
        assertEquals(tasks.getString(R.string.get_the_task), receive.getText().toString());

        receive.performClick();
        waitUntil(() -> receiveButton(list).getText().toString().equals(tasks.getString(R.string.look_code)));
        // Exactly one task on the backend shows the click received a single task.
        assertEquals(1, Members.post("/treasureApi/app/myTask/taskList", "{\"userId\":\"" + userId + "\"}")
                .getAsJsonArray("data").size());
    }

    @Test
    public void tenShakesAfterTheClaimMakeTheShakeRowsPointsCollectable() throws Exception {
        Members.registerAndLogIn("13800006969");
        TextView button = shakeRowButton(Robolectric.buildActivity(GoodsTaskActivity.class).setup().get());
        assertEquals("领取", button.getText().toString());
        button.performClick();
        assertEquals("已领取", button.getText().toString());
        // Nine shakes leave the label unchanged and the tenth flips it, so the row becomes
        // collectable at exactly ten shakes counted after the claim.
        for (int i = 0; i < 9; i++) {
            IntegralManager.getInstance().countShake();
        }
        assertEquals("已领取", button.getText().toString());
        IntegralManager.getInstance().countShake();
        assertEquals("领积分", button.getText().toString());

        // The state outlives the manager, as after a restart.
        IntegralManager.getInstance().unregister();
        assertEquals("领积分", shakeRowButton(Robolectric.buildActivity(GoodsTaskActivity.class).setup().get()).getText().toString());
    }

    /**
     * Finds the shake row's points button inside the header binding's root.
     */
    private static TextView shakeRowButton(GoodsTaskActivity tasks) {
        return (TextView) ((GoodsTaskHeadBinding) tasks.adapter.headerBinding).getRoot()
                .findViewById(R.id.container_integral_shake).findViewById(R.id.btn_integral);
    }

    private static TextView receiveButton(View view) {
        // Depth-first search by id; returns null when the tree holds no receive button.
        if (view.getId() == R.id.btn_receive_task) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = receiveButton(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
