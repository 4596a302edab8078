/*
 * Tests MineTaskActivity against a local backend. A member receives a task by posting directly to
 * the backend; the screen's second tab then lists it, and a tap opens MineTaskDetailActivity with
 * its steps. A pull-down refresh then brings in a second task. Each tab page is a fragment whose
 * root view is a PullToRefreshRecyclerView, which page() finds through the fragment's position
 * argument. Loads are asynchronous, so every check on a list first waits for rows to appear.
 */
package com.taldavio.p2n.xunbao.center;

import static com.taldavio.p2n.xunbao.Screens.texts;
import static com.taldavio.p2n.xunbao.Screens.waitUntil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

import com.taldavio.p2n.backend.BackendServer;
import com.taldavio.p2n.frame.widget.recyclerview.PullToRefreshRecyclerView;
import com.taldavio.p2n.xunbao.Members;
import com.taldavio.p2n.xunbao.R;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My tasks, against the stand-in backend (stubs/backend). */
@RunWith(RobolectricTestRunner.class)
public class MineTaskActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.startLocal();
    }

    @Test
    public void receivedTaskIsListedUnderUnfinishedAndOpensItsDetail() throws Exception {
        String userId = Members.registerAndLogIn("13800004444");
        // Receiving activity a1 gives the member one task, which is then expected under the
        // unfinished tab.
        Members.post("/treasureApi/app/myTask/add_userTask", "{\"userId\":\"" + userId + "\",\"activityId\":\"a1\"}");

        MineTaskActivity tasks = Robolectric.buildActivity(MineTaskActivity.class).setup().get();
        // Index 1 is the second tab, the one labelled 未完成.
        TabLayout.Tab unfinished = ((TabLayout) tasks.findViewById(R.id.tabLayout)).getTabAt(1);
        assertEquals("未完成", unfinished.getText().toString());
        unfinished.select();
        // The page is looked up after select(), so the position 1 fragment has its view by then;
        // page() fails the test otherwise.
        PullToRefreshRecyclerView pull = page(tasks, 1);
        RecyclerView list = pull.getRefreshableView();
        waitUntil(() -> list.getChildCount() > 0);

        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains("海岸城两步寻宝") && shown.contains("未完成")
                && shown.contains("到茶餐厅摇一摇") && shown.contains("到服饰店摇一摇"));
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(tasks).getNextStartedActivity();
        assertEquals(MineTaskDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("t1", detail.getStringExtra("tag_task"));
        MineTaskDetailActivity page = Robolectric.buildActivity(MineTaskDetailActivity.class, detail).setup().get();
        RecyclerView steps = (RecyclerView) page.findViewById(R.id.rccView);
        // The detail shows one row per step, so two rows for this task's two steps.
        waitUntil(() -> steps.getChildCount() == 2);
        assertTrue(texts(steps).toString(), texts(steps).containsAll(List.of("到茶餐厅摇一摇", "到服饰店摇一摇", "未完成")));

        // A task received since comes first when the list is pulled down again, with its own steps in its row.
        Members.post("/treasureApi/app/myTask/add_userTask", "{\"userId\":\"" + userId + "\",\"activityId\":\"a2\"}");
        // Down at y 10, then ten moves of 60 px each, 10 ms apart, then the up at y 610: a 600 px
        // downward pull from the top of the list that asks for a refresh.
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int i = 1; i <= 10; i++) {
            pull.dispatchTouchEvent(MotionEvent.obtain(0, 10 * i, MotionEvent.ACTION_MOVE, 100, 10 + 60 * i, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 110, MotionEvent.ACTION_UP, 100, 610, 0));
        // The new task's step is the sign that the refresh is done; the older task's steps must
        // still be shown beside it.
        waitUntil(() -> texts(list).contains("影城门口摇一摇"));
        assertTrue(texts(list).toString(), texts(list).containsAll(List.of("影城门口摇一摇", "到茶餐厅摇一摇", "到服饰店摇一摇")));
    }

    /**
     * Returns the root view of the fragment whose position argument matches; fragments whose view
     * is not yet created are passed over, and a missing page fails the test.
     */
    private static PullToRefreshRecyclerView page(MineTaskActivity tasks, int position) {
        for (Fragment fragment : tasks.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments().getInt("position") == position && fragment.getView() != null) {
                return (PullToRefreshRecyclerView) fragment.getView();
            }
        }
        throw new AssertionError("no page " + position);
    }
}
