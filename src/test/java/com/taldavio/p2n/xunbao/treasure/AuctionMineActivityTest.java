/*
 * Walks a logged-in user's won prize from the treasure box through the put-up screen at price 20
 * and the success screen into the user's own auctions, then cancels it there. Each step clicks,
 * reads the intent Robolectric recorded, and builds the next activity from it. After the cancel,
 * the backend must list the prize back in the box and no ongoing auction for the user, and the
 * ongoing tab's adapter must be empty.
 */
package com.taldavio.p2n.xunbao.treasure;

import static com.taldavio.p2n.xunbao.Screens.texts;
import static com.taldavio.p2n.xunbao.Screens.waitUntil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.taldavio.p2n.backend.BackendServer;
import com.taldavio.p2n.frame.widget.recyclerview.PullToRefreshRecyclerView;
import com.taldavio.p2n.xunbao.Members;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao.center.MineChestActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Putting a won prize up for auction from the treasure box and cancelling it, against the stand-in backend (stubs/backend). */
@RunWith(RobolectricTestRunner.class)
public class AuctionMineActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.startLocal();
    }

    @Test
    public void prizePutUpFromTheBoxShowsUnderOngoingAndLeavesWhenCancelled() throws Exception {
        String userId = Members.registerAndLogIn("13800005555");
        Members.winPrize(userId, "auction-test-");
        // Request body for the user's box order list, reused by the polling check after the
        // cancel.
        String boxList = "{\"userId\":\"" + userId + "\",\"start\":1,\"end\":10}";

        MineChestActivity box = Robolectric.buildActivity(MineChestActivity.class).setup().get();
        // The box screen loads the prize asynchronously, so its auction button is clicked only
        // once the prize name is on screen.
        waitUntil(() -> texts(box.getWindow().getDecorView()).contains("招牌奶茶"));
        box.findViewById(R.id.btn_auction).performClick();
        Intent put = shadowOf(box).getNextStartedActivity();
        assertEquals(AuctionAddActivity.class.getName(), put.getComponent().getClassName());
        AuctionAddActivity add = Robolectric.buildActivity(AuctionAddActivity.class, put).setup().get();
        ((EditText) add.findViewById(R.id.et_price)).setText("20");
        add.findViewById(R.id.btn_auction).performClick();
        // The intent to the success screen is read only after the add screen starts finishing.
        waitUntil(add::isFinishing);
        Intent success = shadowOf(add).getNextStartedActivity();
        assertEquals(AuctionAddSuccessActivity.class.getName(), success.getComponent().getClassName());
        AuctionAddSuccessActivity done = Robolectric.buildActivity(AuctionAddSuccessActivity.class, success).setup().get();
        done.findViewById(R.id.btn_auction_mine).performClick();
        Intent mine = shadowOf(done).getNextStartedActivity();
        assertEquals(AuctionMineActivity.class.getName(), mine.getComponent().getClassName());
        AuctionMineActivity auctions = Robolectric.buildActivity(AuctionMineActivity.class, mine).setup().get();

        // Tab 0 must be the ongoing tab, which ongoingList relies on by taking the first
        // AuctionListFragment that has a view.
        assertEquals("拍卖中", ((TabLayout) auctions.findViewById(R.id.tabLayout)).getTabAt(0).getText().toString());
        RecyclerView ongoing = ongoingList(auctions);
        waitUntil(() -> ongoing.getChildCount() > 0);
        assertTrue(texts(ongoing).toString(), texts(ongoing).contains("招牌奶茶"));

        // Cancels through the first row's own button; this user has put up only the one prize in
        // this test.
        ongoing.getChildAt(0).findViewById(R.id.btn_auction_cancel).performClick();
        // The box list growing back to one order signals that the backend processed the cancel;
        // checked exceptions from the post are rethrown unchecked because the condition cannot
        // throw them.
        waitUntil(() -> {
            try {
                return Members.post("/treasureApi/app/shopOrder/shopOrderList", boxList).getAsJsonArray("data").size() == 1;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // Checked after the backend poll: by then the adapter must have dropped the cancelled row.
        assertEquals(0, ongoing.getAdapter().getItemCount());
        assertEquals(0, Members.post("/treasureApi/paigoods/mypaigoodsList", "{\"userId\":\"" + userId
                + "\",\"goodsStatus\":0,\"start\":1,\"end\":10}").getAsJsonArray("data").size());
    }

    /**
     * Returns the first AuctionListFragment that has a view, and fails the test outright if none
     * has one.
     */
    private static RecyclerView ongoingList(AuctionMineActivity auctions) {
        for (Fragment fragment : auctions.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AuctionListFragment && fragment.getView() != null) {
                return ((PullToRefreshRecyclerView) fragment.getView()).getRefreshableView();
            }
        }
        throw new AssertionError("no 拍卖中 page");
    }
}
