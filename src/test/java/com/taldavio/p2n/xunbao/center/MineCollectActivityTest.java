/*
 * Tests the favourites flow across two screens against a local backend. A store page collects
 * store s3, then MineCollectActivity lists it, opens it on a tap and deletes it after a swipe.
 * Gestures are built as raw MotionEvents and dispatched to the RecyclerView, so the list's own
 * touch handling decides between a tap and a swipe. favouritesOnServer() reads the member's
 * favourites straight from the backend, which lets each step check the server as well as the
 * screen.
 */
package com.taldavio.p2n.xunbao.center;

import static com.taldavio.p2n.xunbao.Screens.texts;
import static com.taldavio.p2n.xunbao.Screens.waitUntil;
import static com.taldavio.p2n.xunbao.Members.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.taldavio.p2n.backend.BackendServer;
import com.taldavio.p2n.frame.widget.recyclerview.PullToRefreshRecyclerView;
import com.taldavio.p2n.xunbao.Members;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._helper.AccountInfo;
import com.taldavio.p2n.xunbao._helper.AccountManager;
import com.taldavio.p2n.xunbao.shop.ShopActivityStore;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Collect a store on its page, find it in My favourites and swipe it away, against the stand-in backend (stubs/backend). */
@RunWith(RobolectricTestRunner.class)
public class MineCollectActivityTest {

    private static final String PHONE = "13900003333";
    private static String userId;

    @BeforeClass
    public static void startBackendAndRegister() throws Exception {
        BackendServer.startLocal();
        userId = Members.register(PHONE);
    }

    @Test
    public void collectedStoreIsListedAndSwipingItAwayDeletesItOnTheServer() throws Exception {
        AccountInfo account = new AccountInfo();
        account.setUserId(userId);
        AccountManager.getInstance().setAccount(account);
        ShopActivityStore store = Robolectric.buildActivity(ShopActivityStore.class,
                ShopActivityStore.createIntent(RuntimeEnvironment.getApplication(), "s3")).setup().get();
        TextView collect = (TextView) store.findViewById(R.id.btn_collect);
        // Taps are ignored until the page knows whether the store is a favourite already.
        waitUntil(() -> {
            // Clicks on every poll until the label leaves 收藏; clicks that change nothing are
            // simply repeated, and the loop stops at the first one that takes effect.
            collect.performClick();
            return !"收藏".equals(collect.getText().toString());
        });
        // Right after the accepted tap, the button shows the in-progress label and stays disabled
        // until it turns to 已收藏.
        assertEquals("收藏中…", collect.getText().toString());
        assertFalse(collect.isEnabled());
        waitUntil(() -> "已收藏".equals(collect.getText().toString()));
        assertEquals("已收藏", collect.getText().toString());
        // Exactly one favourite on the server shows that the collect reached the backend once.
        assertEquals(1, favouritesOnServer());

        MineCollectActivity mine = Robolectric.buildActivity(MineCollectActivity.class).setup().get();
        // The pull-to-refresh wrapper hosts the RecyclerView that holds the rows.
        RecyclerView list = ((PullToRefreshRecyclerView) mine.findViewById(R.id.ptrRView)).getRefreshableView();
        waitUntil(() -> list.getChildCount() > 0);
        assertTrue(texts(list).toString(), texts(list).contains("星光影城"));
        View row = list.getChildAt(0);
        // Aims 10 px inside the row's right edge at mid height; for example, a row 1080 wide gives
        // x = 1070. The same point serves for the tap, the swipe start and the delete tap.
        float x = row.getWidth() - 10;
        float y = row.getTop() + row.getHeight() / 2f;
        // A down and an up at one point, 50 ms apart with no move between them, make a tap, which
        // opens the store's page.
        touch(list, MotionEvent.ACTION_DOWN, 0, x, y);
        touch(list, MotionEvent.ACTION_UP, 50, x, y);
        Intent opened = shadowOf(mine).getNextStartedActivity();
        assertEquals("s3", opened.getStringExtra("tag_store_id"));

        View delete = row.findViewById(R.id.btn_delete);
        // Down at x, then five moves of 40 px leftwards 10 ms apart, then an up 200 px left of the
        // start: a leftward drag that uncovers the delete button.
        touch(list, MotionEvent.ACTION_DOWN, 100, x, y);
        for (int i = 1; i <= 5; i++) {
            touch(list, MotionEvent.ACTION_MOVE, 100 + 10 * i, x - 40 * i, y);
        }
        touch(list, MotionEvent.ACTION_UP, 160, x - 200, y);
        // Once fully open, the row's content is scrolled by exactly the button's width; the wait
        // allows the row to settle at that offset after the finger lifts.
        waitUntil(() -> row.getScrollX() == delete.getWidth());
        // A zero width would let the previous check pass with no button shown, so that case is
        // ruled out here.
        assertTrue(delete.getWidth() > 0);
        assertEquals(delete.getWidth(), row.getScrollX());
        // With the row open, the same right-edge point now lies over the delete button, so this
        // tap deletes the favourite.
        touch(list, MotionEvent.ACTION_DOWN, 200, x, y);
        touch(list, MotionEvent.ACTION_UP, 250, x, y);
        // The adapter and the server are checked in separate waits, because the screen can empty
        // before the server's count reaches zero.
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, list.getAdapter().getItemCount());
        waitUntil(() -> favouritesOnServer() == 0);
        assertEquals(0, favouritesOnServer());
    }

    /**
     * Every event shares down time 0 and meta state 0; only the action, the event time in
     * milliseconds and the position vary.
     */
    private static void touch(View view, int action, long time, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, x, y, 0));
    }

    /**
     * Rethrows checked exceptions unchecked so the count can be polled inside waitUntil.
     */
    private static int favouritesOnServer() {
        try {
            return post("/treasureApi/favorites/my", "{\"userId\":\"" + userId + "\"}").getAsJsonArray("data").size();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
