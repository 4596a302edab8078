/*
 * Checks the full store list. With no area passed it must list stores from more than one trade
 * area, and picking an area in its trade-area chooser must narrow the list. A second test moves
 * the device's reported area code elsewhere and expects both the store list and the goods list to
 * end up empty. The location object is shared singleton state, so that test restores the original
 * code in finally, keeping the default location for later tests.
 */
package com.taldavio.p2n.xunbao.shop;

import static com.taldavio.p2n.xunbao.Screens.texts;
import static com.taldavio.p2n.xunbao.Screens.waitUntil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taldavio.p2n.backend.BackendServer;
import com.taldavio.p2n.frame.location.LocationInfo;
import com.taldavio.p2n.frame.location.LocationManager;
import com.taldavio.p2n.frame.widget.recyclerview.PullToRefreshRecyclerView;
import com.taldavio.p2n.xunbao.R;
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
public class ShopActivityStoreAllTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.startLocal();
    }

    @Test
    public void storeListFiltersByTheChosenTradeArea() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The area argument is null, and the test then expects stores from outside "海岸城" among the
        // rows.
        ShopActivityStoreAll page = Robolectric.buildActivity(ShopActivityStoreAll.class,
                ShopActivityStoreAll.createIntent(app, null)).setup().get();
        View stores = page.findViewById(R.id.ptrRView);
        waitUntil(() -> texts(stores).contains("海岸茶餐厅") && texts(stores).contains("星光影城"));
        assertTrue(texts(stores).toString(), texts(stores).contains("星光影城"));

        page.findViewById(R.id.btn_trade_area).performClick();
        // The chooser's child list exists only after the button opens it, so the lookup itself is
        // retried until it is non-null and holds the area name.
        waitUntil(() -> page.findViewById(R.id.rccView_child) != null && texts(page.findViewById(R.id.rccView_child)).contains("海岸城"));
        RecyclerView bizAreas = (RecyclerView) page.findViewById(R.id.rccView_child);
        bizAreas.getChildAt(texts(bizAreas).indexOf("海岸城")).performClick();
        // Waiting for the other area's store to disappear marks the reload after the choice;
        // checking only for the kept stores would already pass on the old list.
        waitUntil(() -> !texts(stores).contains("星光影城"));

        List<String> shown = texts(stores);
        assertTrue(shown.toString(), shown.contains("海岸茶餐厅") && shown.contains("潮流服饰") && !shown.contains("星光影城"));
    }

    @Test
    public void aPhoneInAnotherCityIsShownNoneOfShenzhensStoresOrGoods() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        LocationInfo here = LocationManager.getInstance().getLocationInfo();
        String adCode = here.getAdCode();
        // The original code was saved just above; swapping in another area code makes the
        // following requests carry a different city.
        here.setAdCode("330106");
        try {
            assertNoneShown(Robolectric.buildActivity(ShopActivityStoreAll.class, ShopActivityStoreAll.createIntent(app, null)).setup().get());
            assertNoneShown(Robolectric.buildActivity(ShopActivityGoodsAll.class, ShopActivityGoodsAll.getStartIntent(app, -1, null))
                    .setup().get());
        } finally {
            here.setAdCode(adCode);
        }
    }

    private static void assertNoneShown(Activity list) throws InterruptedException {
        PullToRefreshRecyclerView shown = (PullToRefreshRecyclerView) list.findViewById(R.id.ptrRView);
        // The empty-state text is waited for as the sign that the request has answered; the
        // adapter count then confirms no rows were kept.
        waitUntil(() -> texts(shown).contains("暂无数据"));
        assertEquals(0, shown.getRefreshableView().getAdapter().getItemCount());
    }
}
