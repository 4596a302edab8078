/*
 * A seller's won prize is put up for auction through direct backend calls. Then a separate
 * logged-in buyer opens the auction list, taps the first row, and goes from the detail's purchase
 * to the pay screen through BuyTest.payThroughWeChat. Payment never completes on this machine, so
 * afterwards the auction's status must still be 0 and the buyer must own no order.
 */
package com.taldavio.p2n.xunbao.treasure;

import static com.taldavio.p2n.xunbao.Screens.waitUntil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.taldavio.p2n.backend.BackendServer;
import com.taldavio.p2n.frame.widget.recyclerview.PullToRefreshRecyclerView;
import com.taldavio.p2n.xunbao.Members;
import com.taldavio.p2n.xunbao.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The auction house (the hub's menu item 拍卖 opens it: TreasureActivityTest), against the stand-in backend (stubs/backend). */
@RunWith(RobolectricTestRunner.class)
public class AuctionActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.startLocal();
    }

    @Test
    public void auctionOnSaleOpensItsDetailAndItsPaymentStaysUnpaid() throws Exception {
        String seller = Members.register("13800016161");
        Members.winPrize(seller, "auction-house-");
        // Takes the first order in the seller's list, which holds the prize won on the line above.
        String orderId = Members.post("/treasureApi/app/shopOrder/shopOrderList", "{\"userId\":\"" + seller + "\"}")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("orderId").getAsString();
        // Listing at 12.5 is why the pay screen must later show "12.50元", with two decimals.
        String auctionId = Members.post("/treasureApi/paigoods/up", "{\"userId\":\"" + seller + "\",\"orderId\":\"" + orderId
                + "\",\"goodsPrice\":12.5}").getAsJsonObject("data").get("paiGoodsId").getAsString();
        // Registered and logged in after the seller, so the buyer is the app's account when the
        // auction list opens.
        String buyer = Members.registerAndLogIn("13800016262");

        // Newest first; the detail hands the price to the pay screen, which hands the order to WeChat, not on this machine.
        AuctionActivity auctions = Robolectric.buildActivity(AuctionActivity.class).setup().get();
        RecyclerView list = ((PullToRefreshRecyclerView) auctions.findViewById(R.id.ptrRView)).getRefreshableView();
        waitUntil(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        Intent next = shadowOf(auctions).getNextStartedActivity();
        assertEquals(AuctionDetailActivity.class.getName(), next.getComponent().getClassName());
        BuyTest.payThroughWeChat(Robolectric.buildActivity(AuctionDetailActivity.class, next).setup().get(), "12.50元");

        // The auction's status stays 0 and the buyer has no orders, because the pay step stops at
        // the payment SDK hand-off.
        assertEquals(0, Members.post("/treasureApi/paigoods/get", "{\"paiGoodsId\":\"" + auctionId + "\"}")
                .getAsJsonObject("data").get("goodsStatus").getAsInt());
        assertEquals(0, Members.post("/treasureApi/app/shopOrder/shopOrderList", "{\"userId\":\"" + buyer + "\"}")
                .getAsJsonArray("data").size());
    }
}
