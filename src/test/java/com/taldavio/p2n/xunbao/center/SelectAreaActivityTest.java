/*
 * Tests area selection from the home screen against a local backend. Picking 广东, then 广州市, then
 * 天河区 through nested lists stores the district and shows it on home. Tapping the current-location
 * header clears it again. Each level after the provinces is a RecyclerView added to a container;
 * list() finds it by level, and click() taps the row showing a given name. The @After hook calls
 * closeOpened for the home screen that Screens.open built.
 */
package com.taldavio.p2n.xunbao.center;

import static com.taldavio.p2n.xunbao.Screens.closeOpened;
import static com.taldavio.p2n.xunbao.Screens.open;
import static com.taldavio.p2n.xunbao.Screens.texts;
import static com.taldavio.p2n.xunbao.Screens.waitUntil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taldavio.p2n.backend.BackendServer;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.prefs.PreferenceStore;
import com.taldavio.p2n.xunbao.shop.ShopActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Choose my area from home's drawer: the city tree of fixed.db, down to a district. */
@RunWith(RobolectricTestRunner.class)
public class SelectAreaActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.startLocal();
    }

    @After
    public void closeHome() {
        closeOpened();
    }

    @Test
    public void pickingADistrictShowsItOnHomeAndTheHeaderGoesBackToTheLocatedCity() throws Exception {
        ShopActivity home = open(Robolectric.buildActivity(ShopActivity.class));
        TextView location = (TextView) home.findViewById(R.id.tv_location);
        // Home first shows the located district; waiting for it means later changes to this text
        // come from the selection.
        waitUntil(() -> "南山区".equals(location.getText().toString()));
        home.findViewById(R.id.btn_switch_location).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SelectAreaActivity.class.getName(), intent.getComponent().getClassName());
        SelectAreaActivity select = Robolectric.buildActivity(SelectAreaActivity.class, intent).setup().get();

        RecyclerView provinces = (RecyclerView) select.findViewById(R.id.rccView);
        // The province list holds three rows, two of which are checked by name.
        waitUntil(() -> provinces.getChildCount() == 3);
        assertTrue(texts(provinces).toString(), texts(provinces).containsAll(Arrays.asList("广东", "北京市")));
        click(provinces, "广东");
        // Each tap adds the next level's list, so the cities are at level 1 and the districts at
        // level 2.
        click(list(select, 1), "广州市");
        click(list(select, 2), "天河区");

        assertEquals("你选择了天河区", ShadowToast.getTextOfLatestToast());
        assertTrue(select.isFinishing());
        // After the pick, this string is what sits under user_address.
        assertEquals("4524201", PreferenceStore.getString("user_address", null));
        assertEquals("天河区", location.getText().toString());

        // Reuses home's intent for a second selection screen; home's location view is still the
        // one read above.
        SelectAreaActivity again = Robolectric.buildActivity(SelectAreaActivity.class, intent).setup().get();
        again.findViewById(R.id.tv_current_location).performClick();
        // Tapping the current location removes the saved area, so the preference reads null and
        // home goes back to the located district.
        assertEquals(null, PreferenceStore.getString("user_address", null));
        assertEquals("南山区", location.getText().toString());
    }

    /** The list of the n-th CityListFragment shown over the provinces. */
    private static RecyclerView list(SelectAreaActivity select, int n) throws InterruptedException {
        ViewGroup container = (ViewGroup) select.findViewById(R.id.container);
        // Waits until exactly n lists are stacked and the last one has rows; level n is the child
        // at index n - 1, so n = 2 waits for two lists and returns the second.
        waitUntil(() -> container.getChildCount() == n && ((RecyclerView) container.getChildAt(n - 1)).getChildCount() > 0);
        return (RecyclerView) container.getChildAt(n - 1);
    }

    private static void click(RecyclerView list, String name) {
        // Only rows the RecyclerView has laid out are searched; a name that is not among them
        // fails the test, and the message lists the visible texts.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(name)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError(name + " not in " + texts(list));
    }
}
