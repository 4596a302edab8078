/*
 * Checks the map screen reached from home's map icon. The map view is drawn into an off-screen
 * canvas whose ShadowCanvas records every text and circle, which is how the markers are found. One
 * marker is then tapped, and the test checks its card, the navigation intent under a German
 * default locale, and the enter button's intent. The @After hook runs after every test, passed or
 * failed.
 */
package com.taldavio.p2n.xunbao.visualmap;

import static com.taldavio.p2n.xunbao.Screens.closeOpened;
import static com.taldavio.p2n.xunbao.Screens.open;
import static com.taldavio.p2n.xunbao.Screens.waitUntil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.taldavio.p2n.backend.BackendServer;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao.shop.ShopActivity;
import com.taldavio.p2n.xunbao.shop.ShopActivityArea;

import java.util.Locale;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

/** Home's 导航: the trade areas home loaded, as markers on the map, against the stand-in backend (stubs/backend). */
@RunWith(RobolectricTestRunner.class)
public class BaiMapActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.startLocal();
    }

    @After
    public void closeScreens() {
        closeOpened();
    }

    @Test
    public void tradeAreasAreMarkersAndATappedOnesCardEntersIt() throws Exception {
        ShopActivity home = open(Robolectric.buildActivity(ShopActivity.class));
        home.findViewById(R.id.iv_map).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(BaiMapActivity.class.getName(), next.getComponent().getClassName());
        BaiMapActivity map = open(Robolectric.buildActivity(BaiMapActivity.class, next));

        // A marker is a dot with the trade area's name beside it; the user's own place is a dot without one.
        View mapView = map.findViewById(R.id.map_view);
        // The bitmap matches the map view's laid-out size, so all it draws lands on the canvas.
        Canvas canvas = new Canvas(Bitmap.createBitmap(mapView.getWidth(), mapView.getHeight(), Bitmap.Config.ARGB_8888));
        ShadowCanvas drawn = shadowOf(canvas);
        // Each attempt clears the recorded history before redrawing, so counts from earlier
        // attempts don't add up. The loop ends once exactly the two area names are drawn, which
        // happens after the areas load.
        waitUntil(() -> {
            drawn.resetCanvasHistory();
            mapView.draw(canvas);
            return drawn.getTextHistoryCount() == 2;
        });
        // The wait's condition is asserted again, so the test fails here if the wait ended without
        // two texts.
        assertEquals(2, drawn.getTextHistoryCount());
        // 海岸城 is drawn before 中心城.
        assertEquals("海岸城", drawn.getDrawnTextEvent(0).text);
        assertEquals("中心城", drawn.getDrawnTextEvent(1).text);

        // The second recorded circle is the dot that the following assertions show belongs to 中心城.
        ShadowCanvas.CirclePaintHistoryEvent marker = drawn.getDrawnCircle(1);
        // A single ACTION_UP at the dot's centre, with zero times and meta state, must be enough
        // to select the marker and show its card.
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, marker.centerX, marker.centerY, 0));
        assertEquals(View.VISIBLE, map.findViewById(R.id.layout_store).getVisibility());
        assertEquals("中心城", ((TextView) map.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("福田区福华一路", ((TextView) map.findViewById(R.id.tv_address)).getText().toString());

        // 导航 opens the map app at the trade area, its coordinates written with a point in any locale.
        Locale locale = Locale.getDefault();
        // In German a decimal number is written with a comma, so this checks that the coordinates
        // still come out as 22.53, which Double.parseDouble accepts, not "22,53". The finally
        // block restores the default for other tests.
        Locale.setDefault(Locale.GERMANY);
        try {
            map.findViewById(R.id.btn_guide).performClick();
        } finally {
            Locale.setDefault(locale);
        }
        Uri guide = shadowOf(map).getNextStartedActivity().getData();
        // 0.01 tolerance: any value from 22.52 to 22.54 passes.
        assertEquals(22.53, Double.parseDouble(guide.getQueryParameter("lat")), 0.01);
        assertEquals(114.05, Double.parseDouble(guide.getQueryParameter("lon")), 0.01);

        map.findViewById(R.id.btn_enter).performClick();
        Intent area = shadowOf(map).getNextStartedActivity();
        assertEquals(ShopActivityArea.class.getName(), area.getComponent().getClassName());
        // The card's enter button passes the tapped area's id. For 中心城 that is "bg2".
        assertEquals("bg2", area.getStringExtra("tradeAreaId"));
    }
}
