/*
 * Drives MineChestActivity end to end against a local backend: a class-level setup registers a
 * member, gives them a won prize and a prop, and the single test then lists, opens and deletes
 * each in turn. The account is set on AccountManager before the screen is built. Every step first
 * waits with waitUntil for the screen's asynchronous loads. It then checks the rendered texts and,
 * through list(), the server's own listing, so a deletion counts only once it is gone from both.
 */
package com.taldavio.p2n.xunbao.center;

import static com.taldavio.p2n.xunbao.Screens.texts;
import static com.taldavio.p2n.xunbao.Screens.waitUntil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.taldavio.p2n.backend.BackendServer;
import com.taldavio.p2n.xunbao.Members;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._helper.AccountInfo;
import com.taldavio.p2n.xunbao._helper.AccountManager;
import com.taldavio.p2n.xunbao.databinding.MineActivityChestDetailBinding;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The treasure box against the stand-in backend (stubs/backend). */
@RunWith(RobolectricTestRunner.class)
public class MineChestActivityTest {

    private static String userId;

    @BeforeClass
    public static void startBackendAndWinAPrize() throws Exception {
        BackendServer.startLocal();
        userId = Members.register("13800014242");
        Members.winPrize(userId, "chest-test-");
        // A free prop for the 道具 tab.
        Members.post("/treasureApi/pay/wx/app", "{\"userId\":\"" + userId + "\",\"goodsType\":\"tools\",\"goodsId\":\"tl1\"}");
    }

    @Test
    public void wonPrizeAndOwnedPropAreListedShownAndDeleted() throws Exception {
        AccountInfo account = new AccountInfo();
        account.setUserId(userId);
        // Set before the screen is built, so anything the screen reads from AccountManager on
        // creation belongs to this member.
        AccountManager.getInstance().setAccount(account);

        MineChestActivity box = Robolectric.buildActivity(MineChestActivity.class).setup().get();
        // The list loads asynchronously, so the test waits for the prize's name; on failure, the
        // assertion's message lists every text shown.
        waitUntil(() -> texts(box.getWindow().getDecorView()).contains("招牌奶茶"));
        assertTrue(texts(box.getWindow().getDecorView()).toString(), texts(box.getWindow().getDecorView()).contains("招牌奶茶"));

        // A tap on the row opens its detail; the row's delete button, which a swipe uncovers, deletes it.
        Activity detail = open(box, MineChestDetailActivity.class);
        // findBinding on any view inside the detail layout returns that layout's data binding,
        // reached here through the thumbnail view.
        MineActivityChestDetailBinding shown = DataBindingUtil.findBinding(detail.findViewById(R.id.iv_thumb));
        assertEquals("招牌奶茶", shown.tvChestName.getText().toString());
        // the box's answers are copies: the app's listing made no image path absolute for this caller's host
        assertTrue(list("/treasureApi/app/shopOrder/shopOrderList").get(0).getAsJsonObject().get("goodsImage").getAsString()
                .startsWith("http://localhost:"));
        // The prize is the only row in the first tab, so findViewById finds its delete button, and
        // clicking it directly skips the swipe.
        box.findViewById(R.id.btn_delete).performClick();
        // Both conditions must hold at once, so the wait ends only when the server's list is empty
        // and the row has also left the screen.
        waitUntil(() -> list("/treasureApi/app/shopOrder/shopOrderList").size() == 0
                && !texts(box.getWindow().getDecorView()).contains("招牌奶茶"));
        assertEquals(0, list("/treasureApi/app/shopOrder/shopOrderList").size());
        assertTrue(!texts(box.getWindow().getDecorView()).contains("招牌奶茶"));

        ((ViewPager) box.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Index 1 of the pager is the props tab, whose list loads on its own; hence the wait for
        // the prop's name.
        waitUntil(() -> texts(box.getWindow().getDecorView()).contains("幸运草"));
        assertTrue(texts(open(box, MinePropDetailActivity.class).getWindow().getDecorView()).contains("幸运草"));
        // The first tab's list is now empty, so the only delete button found belongs to the prop's
        // row.
        box.findViewById(R.id.btn_delete).performClick();
        waitUntil(() -> list("/treasureApi/tools/my").size() == 0 && !texts(box.getWindow().getDecorView()).contains("幸运草"));
        assertEquals(0, list("/treasureApi/tools/my").size());
        assertTrue(!texts(box.getWindow().getDecorView()).contains("幸运草"));
    }

    /** Taps the only shown row (the parent of its delete button's bar) and opens the screen it starts. */
    private static Activity open(MineChestActivity box, Class<? extends Activity> screen) {
        ((View) box.findViewById(R.id.btn_delete).getParent().getParent()).performClick();
        // getNextStartedActivity pops the intent that the row's click recorded; if the click
        // started nothing it returns null, and the next line fails.
        Intent next = shadowOf(box).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The detail screen is built from that same intent, so it receives whatever extras the row
        // put into it.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /**
     * Posts the member's userId to the given path and returns the response's data array; checked
     * exceptions are rethrown unchecked so this can be polled inside waitUntil lambdas.
     */
    private static com.google.gson.JsonArray list(String path) {
        try {
            return Members.post(path, "{\"userId\":\"" + userId + "\"}").getAsJsonArray("data");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
