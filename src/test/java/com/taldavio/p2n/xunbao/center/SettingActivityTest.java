/*
 * Checks two settings screens without a backend. Tapping the shake sensitivity row steps
 * ShakeDetector's threshold and the row's subtitle. An empty scan distance field leaves
 * BeaconScanner.maxAddDistance as it was. The threshold and the subtitle are static, so the @After
 * hook puts back 11 and 高 for the next test. row() finds a settings row by its title among the
 * rows laid out.
 */
package com.taldavio.p2n.xunbao.center;

import static com.taldavio.p2n.xunbao.Screens.texts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._helper.ShakeDetector;
import com.taldavio.p2n.xunbao._helper.beacon.BeaconScanner;
import com.taldavio.p2n.xunbao.center.settings.SettingItems;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Settings' shake sensitivity row. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @After
    public void defaultThreshold() {
        // 11 pairs with the 高 subtitle that the first test expects at its start.
        ShakeDetector.setShakeThreshold(11);
        SettingItems.shakeLevel.setSubtitle("高");
    }

    @Test
    public void shakeLevelCyclesTheThresholdShakeDetectorUses() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        String title = settings.getString(R.string.shake_level);
        // texts gives a row's title and then its subtitle, here the starting level 高.
        assertEquals("[" + title + ", 高]", texts(row(settings, title)).toString());

        // The cycle seen here goes from 高 at 11 to 低 at 15, then to 中 at 13.
        row(settings, title).performClick();
        // Runs the main looper's queued tasks so the click's update reaches the row before it is
        // read again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(15, ShakeDetector.getShakeThreshold());
        assertEquals("[" + title + ", 低]", texts(row(settings, title)).toString());

        row(settings, title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(13, ShakeDetector.getShakeThreshold());
        assertEquals("[" + title + ", 中]", texts(row(settings, title)).toString());
    }

    /** The (debug) device list's scan distance: an emptied field leaves the distance as it was. */
    @Test
    public void anEmptyScanDistanceKeepsTheDistance() {
        // Read before the screen is built, so a change made either while building or by the tap
        // shows up in the final comparison.
        int distance = BeaconScanner.maxAddDistance;
        BeaconListActivity devices = Robolectric.buildActivity(BeaconListActivity.class).setup().get();
        ((EditText) devices.findViewById(R.id.et_scan_distance)).setText("");
        devices.findViewById(R.id.btn_scan_distance).performClick();
        assertEquals(distance, BeaconScanner.maxAddDistance);
    }

    private static View row(SettingActivity settings, String title) {
        RecyclerView rows = (RecyclerView) settings.findViewById(R.id.rccView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(title)) {
                return rows.getChildAt(i);
            }
        }
        assertNotNull(title, null);
        return null;
    }
}
