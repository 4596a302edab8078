/*
 * Checks the trade-area screen opened for area id "bg1" against a locally started backend. Its
 * header, activity, goods and store strips must fill from that backend, and each "more" button
 * must start the matching full-list screen, limited to that area. Each test builds the activity
 * through Robolectric and polls with waitUntil, because the data arrives asynchronously. The
 * helper more clicks a button, reads the intent Robolectric recorded instead of launching it, and
 * builds that screen from the intent so its extras reach it.
 */
package com.taldavio.p2n.xunbao.shop;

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
import android.widget.TextView;

import com.taldavio.p2n.backend.BackendServer;
import com.taldavio.p2n.frame.widget.recyclerview.PullToRefreshRecyclerView;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao.treasure.ShopActivityActAll;
import com.taldavio.p2n.xunbao.treasure.ShopActivityGoodsAll;
import com.taldavio.p2n.xunbao.treasure.ShopActivityStoreAll;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Browse screens against the stand-in backend (stubs/backend). */
@RunWith(RobolectricTestRunner.class)
public class ShopActivityAreaTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs once before the class; every test here reads data the backend serves, so it must be
        // up before any activity is built.
        BackendServer.startLocal();
    }

    @Test
    public void tradeAreaShowsItsHeaderAndActivityGoodsAndStoreStrips() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // setup() drives create, start and resume, so the screen has already sent its requests by
        // the time its views are looked up.
        ShopActivityArea area = Robolectric.buildActivity(ShopActivityArea.class,
                ShopActivityArea.createIntent(app, "bg1")).setup().get();
        View acts = area.findViewById(R.id.ptrRView_act);
        View goods = area.findViewById(R.id.ptrRView_goods);
        RecyclerView stores = (RecyclerView) area.findViewById(R.id.ptrRView_store);
        // Waits for all four parts in one condition, since asserting after only one had filled
        // would race the other requests. The store strip is checked by child count rather than by
        // text because its rows show logos only.
        waitUntil(() -> texts(area.getWindow().getDecorView()).contains("海岸城")
                && texts(acts).contains("海岸城寻宝") && !texts(goods).isEmpty() && stores.getChildCount() > 0);

        List<String> all = texts(area.getWindow().getDecorView());
        assertTrue(all.toString(), all.contains("海岸城"));
        assertTrue(texts(acts).toString(), texts(acts).contains("海岸城寻宝"));
        assertTrue(texts(goods).toString(), texts(goods).contains("招牌奶茶"));
        // The store strip shows logos only: the trade area's two stores of the catalogue's four.
        assertEquals(2, stores.getAdapter().getItemCount());
        // The adapter count and the laid-out child count must both be 2, showing every store row
        // was bound into the view and not only held by the adapter.
        assertEquals(2, stores.getChildCount());
    }

    @Test
    public void moreButtonsOpenTheTradeAreasFullLists() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ShopActivityArea area = Robolectric.buildActivity(ShopActivityArea.class,
                ShopActivityArea.createIntent(app, "bg1")).setup().get();
        // All three calls click on the same area screen; getNextStartedActivity takes the recorded
        // intent off Robolectric's queue, so each call sees only the intent its own click started.
        List<String> acts = texts(more(area, R.id.btn_more_act, ShopActivityActAll.class));
        // The name that must be absent belongs to the backend's data outside this area, so its
        // absence is what shows the list is filtered to "bg1".
        assertTrue(acts.toString(), acts.contains("海岸城寻宝") && !acts.contains("看电影摇好礼"));
        List<String> goods = texts(more(area, R.id.btn_more_goods, ShopActivityGoodsAll.class));
        assertTrue(goods.toString(), goods.contains("招牌奶茶") && !goods.contains("电影票"));
        List<String> stores = texts(more(area, R.id.btn_more_store, ShopActivityStoreAll.class));
        assertTrue(stores.toString(), stores.contains("海岸茶餐厅") && stores.contains("潮流服饰") && !stores.contains("星光影城"));
    }

    /** Taps a "more" button and returns the list of the screen it opens, once that list is filled. */
    private static View more(ShopActivityArea area, int button, Class<? extends Activity> screen) throws Exception {
        area.findViewById(button).performClick();
        // Robolectric records started intents rather than launching them, so the next screen is
        // built here by hand from that intent.
        Intent intent = shadowOf(area).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The list screens wrap their RecyclerView in a PullToRefreshRecyclerView under id
        // ptrRView; the inner view is the one whose children are the rows.
        RecyclerView list = ((PullToRefreshRecyclerView) Robolectric.buildActivity(screen, intent).setup().get()
                .findViewById(R.id.ptrRView)).getRefreshableView();
        // Waiting for the first row means the screen's request has answered before the caller
        // reads texts from the list.
        waitUntil(() -> list.getChildCount() > 0);
        return list;
    }
}
