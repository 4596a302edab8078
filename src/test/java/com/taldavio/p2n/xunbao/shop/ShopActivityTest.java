/*
 * Checks the launch screen reached through the package manager's launch intent. The banner,
 * notice, location and first tab's list must fill from the local backend. The profile button must
 * open the drawer showing a logged-out user with zero points, and the points button must start the
 * points screen. The in-memory account is cleared before each test and Screens.closeOpened runs
 * after each.
 */
package com.taldavio.p2n.xunbao.shop;

import static com.taldavio.p2n.xunbao.Screens.closeOpened;
import static com.taldavio.p2n.xunbao.Screens.open;
import static com.taldavio.p2n.xunbao.Screens.texts;
import static com.taldavio.p2n.xunbao.Screens.waitUntil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.taldavio.p2n.backend.BackendServer;
import com.taldavio.p2n.frame.app.MyApp;
import com.taldavio.p2n.frame.widget.recyclerview.PullToRefreshRecyclerView;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._helper.AccountManager;
import com.taldavio.p2n.xunbao.center.MineIntegralActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app opens on home as the manifest says, against the stand-in backend (stubs/backend). */
@RunWith(RobolectricTestRunner.class)
public class ShopActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.startLocal();
    }

    @Before
    public void loggedOut() {
        // the account is kept in memory for the process: other tests log in
        AccountManager.getInstance().setAccount(null);
    }

    @After
    public void closeHome() {
        closeOpened();
    }

    @Test
    public void launcherShowsBannerNoticeLocationFirstTabAndLoggedOutDrawer() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Confirms Robolectric loaded the app's own application class from the manifest.
        assertTrue(app instanceof MyApp);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(ShopActivity.class.getName(), launch.getComponent().getClassName());
        ShopActivity home = open(Robolectric.buildActivity(ShopActivity.class, launch));

        ViewPager banner = (ViewPager) home.findViewById(R.id.viewPager);
        TextView notice = (TextView) home.findViewById(R.id.tv_notice);
        // The banner pager is checked for a non-null adapter rather than a count, because it has
        // no adapter until one is set.
        waitUntil(() -> banner.getAdapter() != null && notice.getText().length() > 0 && firstTabList(home).getChildCount() > 0);

        // Two banners, the notice text and the district string all come from the backend's fixed
        // data and the default location.
        assertEquals(2, banner.getAdapter().getCount());
        assertEquals("海岸城寻宝活动进行中", notice.getText().toString());
        assertEquals("南山区", ((TextView) home.findViewById(R.id.tv_location)).getText().toString());
        RecyclerView list = firstTabList(home);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(texts(list).toString(), texts(list).contains("海岸城"));

        home.findViewById(R.id.iv_profile).performClick();
        DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.drawer_layout_home);
        // No frames are drawn here, so the drawer's slide is stepped as drawing would step it.
        waitUntil(() -> {
            drawer.computeScroll();
            // isDrawerOpen turns true once the drawer is fully open, not when the slide starts, so
            // the loop keeps stepping until the slide ends.
            return drawer.isDrawerOpen(Gravity.START);
        });
        TextView nickname = (TextView) home.findViewById(R.id.tv_nickname);
        assertTrue(nickname.isShown());
        // With the account cleared in loggedOut, the nickname shows the not-logged-in string and
        // the score reads zero.
        assertEquals(app.getString(R.string.not_login), nickname.getText().toString());
        assertEquals("积分：0", ((TextView) home.findViewById(R.id.tv_score)).getText().toString());

        home.findViewById(R.id.btn_integral).performClick();
        // Only the requested activity class is checked; Robolectric records the intent without
        // opening the points screen.
        assertEquals(MineIntegralActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Scans the fragment manager for the first ShopAreaFragment that has a view; a fragment whose
     * view is not yet created is skipped.
     */
    private static RecyclerView firstTabList(ShopActivity home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShopAreaFragment && fragment.getView() != null) {
                return ((PullToRefreshRecyclerView) fragment.getView()).getRefreshableView();
            }
        }
        // Returns an empty, unattached list instead of null, so the polling condition reads a
        // child count of zero and keeps waiting rather than throwing.
        return new RecyclerView(home);
    }
}
