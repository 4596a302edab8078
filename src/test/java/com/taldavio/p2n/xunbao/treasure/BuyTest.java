/*
 * Buys two props from the local backend as a freshly logged-in user. The paid one, opened from the
 * mall list, goes through the detail and pay screens to the payment SDK hand-off, which fails
 * here, so its sale count and the user's props stay unchanged. The free one is exchanged straight
 * from its detail page: its sale count rises by one and it joins the user's props without another
 * screen opening. payThroughWeChat is package-visible and is reused by AuctionActivityTest for the
 * same detail-to-pay path.
 */
package com.taldavio.p2n.xunbao.treasure;

import static com.taldavio.p2n.xunbao.Screens.texts;
import static com.taldavio.p2n.xunbao.Screens.waitUntil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.taldavio.p2n.backend.BackendServer;
import com.taldavio.p2n.xunbao.Members;
import com.taldavio.p2n.xunbao.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Buying props from the props mall and their detail page against the stand-in backend (stubs/backend). */
@RunWith(RobolectricTestRunner.class)
public class BuyTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.startLocal();
    }

    @Test
    public void paidPropFromTheMallStaysUnpaidAndFreePropIsExchanged() throws Exception {
        String userId = Members.registerAndLogIn("13800014141");
        Context app = RuntimeEnvironment.getApplication();

        // From the props mall, 四叶草 costs 2: the pay screen hands the order to WeChat, which this machine doesn't have.
        int paidSold = prop("tl2").get("saleNum").getAsInt();
        PropListActivity mall = Robolectric.buildActivity(PropListActivity.class).setup().get();
        // The mall fills asynchronously, so the search is repeated until a row holding the name is
        // laid out.
        waitUntil(() -> row(mall.getWindow().getDecorView(), "四叶草") != null);
        row(mall.getWindow().getDecorView(), "四叶草").performClick();
        Intent detail = shadowOf(mall).getNextStartedActivity();
        assertEquals(PropDetailActivity.class.getName(), detail.getComponent().getClassName());
        payThroughWeChat(Robolectric.buildActivity(PropDetailActivity.class, detail).setup().get(), "2.00元");
        // An unchanged sale count and an empty prop list show the failed hand-off recorded no
        // sale.
        assertEquals(paidSold, prop("tl2").get("saleNum").getAsInt());
        assertEquals(0, Members.post("/treasureApi/tools/my", "{\"userId\":\"" + userId + "\"}").getAsJsonArray("data").size());

        // 幸运草 is free: it is exchanged at once and its stock drops.
        int sold = prop("tl1").get("saleNum").getAsInt();
        PropDetailActivity free = Robolectric.buildActivity(PropDetailActivity.class,
                PropDetailActivity.createIntent(app, "tl1")).setup().get();
        // The purchase button gets its listener only after the detail loads, so the listener
        // itself is waited for; clicking earlier would do nothing.
        waitUntil(() -> free.findViewById(R.id.btn_purchase).hasOnClickListeners());
        free.findViewById(R.id.btn_purchase).performClick();
        // The backend count is polled because the exchange request is asynchronous; checked
        // exceptions from the post are rethrown unchecked for the lambda.
        waitUntil(() -> {
            try {
                return prop("tl1").get("saleNum").getAsInt() > sold;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        assertEquals(sold + 1, prop("tl1").get("saleNum").getAsInt());
        // A null next activity shows the free prop skipped the pay screen.
        assertTrue(shadowOf(free).getNextStartedActivity() == null);
        assertEquals("tl1", Members.post("/treasureApi/tools/my", "{\"userId\":\"" + userId + "\"}").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("toolsId").getAsString());
    }

    /** The list row that shows text. */
    private static View row(View view, String text) {
        // Depth-first, the first view whose parent is a RecyclerView and whose texts include the
        // string is returned, so the match is a whole row rather than the label inside it; if no
        // row matches, the result is null.
        if (view.getParent() instanceof RecyclerView && texts(view).contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A detail screen's 立即购买 opens the pay screen at this price, whose pay hands the order to the served
     * WeChat SDK, which finds no WeChat on this machine.
     */
    static void payThroughWeChat(Activity detail, String price) throws InterruptedException {
        waitUntil(() -> detail.findViewById(R.id.btn_purchase).hasOnClickListeners());
        detail.findViewById(R.id.btn_purchase).performClick();
        // The pay screen is built from the recorded intent so it receives the price the detail
        // passed.
        Intent payIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), payIntent.getComponent().getClassName());
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, payIntent).setup().get();
        // The price shows with two decimals and 元: a price of 2 gives "2.00元", and 12.5 gives
        // "12.50元".
        assertEquals(price, ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        pay.findViewById(R.id.btn_pay).performClick();
        // The SDK's result is only visible in the log, so the log is polled; "false" is the
        // expected result with no app on this machine to receive the request.
        waitUntil(() -> sentToWeChat() != null);
        assertEquals("sendReq = false", sentToWeChat());
    }

    /** What the pay screen handed the served WeChat SDK, as it logged it; null before that. */
    private static String sentToWeChat() {
        // Scans every log line Robolectric captured and returns the first that starts with the
        // prefix.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.startsWith("sendReq = ")) {
                return item.msg;
            }
        }
        return null;
    }

    private static JsonObject prop(String id) throws Exception {
        // Fetches one prop's record by id; callers read its saleNum field.
        return Members.post("/treasureApi/tools/get/" + id, "{}").getAsJsonObject("data");
    }
}
