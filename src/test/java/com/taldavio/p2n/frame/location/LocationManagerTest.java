/*
 * Checks how the location manager singleton reports a fix to its listeners. The fix is set through
 * amap.location.* system properties, and a result is delivered once the main looper is idled. The
 * area code comes from LocalCity rows saved in the fixed database. Statics in three classes are
 * nulled by reflection before each test, and the properties are cleared after it, so every test
 * sees a new manager, new databases and empty preferences.
 */
package com.taldavio.p2n.frame.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.taldavio.p2n.frame.util.DbUtils;
import com.taldavio.p2n.frame.util.MapNavigator;
import com.taldavio.p2n.xunbao._common.entity.dao.LocalCity;
import com.taldavio.p2n.xunbao._common.prefs.PreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocationManagerTest {

    /**
     * JUnit makes a new instance for each test, so this list only holds the success flags
     * delivered during the current test.
     */
    private final List<Boolean> results = new ArrayList<>();

    /** LocationManager, DbUtils and PreferenceStore keep statics; each test starts afresh. */
    @Before
    public void freshSingletons() throws Exception {
        reset(LocationManager.class, "instance");
        reset(DbUtils.class, "fixedDb");
        reset(DbUtils.class, "tempDb");
        PreferenceStore.getPrefs().edit().clear().commit();
    }

    @After
    public void clearSettings() {
        // System properties live for the whole JVM; left set, a fix from one test would reach the
        // next.
        for (String name : new String[]{"city", "province", "district", "latitude", "longitude", "errorCode"}) {
            System.clearProperty("amap.location." + name);
        }
    }

    @Test
    public void deliversTheSetLocationWithTheAreaIdFromTheCityTable() {
        System.setProperty("amap.location.province", "浙江省");
        System.setProperty("amap.location.city", "杭州市");
        System.setProperty("amap.location.district", "西湖区");
        System.setProperty("amap.location.latitude", "30.25");
        System.setProperty("amap.location.longitude", "120.13");
        // The rows chain through parentId from level 1 to level 3; the test expects the district
        // row's id, 110106, as the adCode.
        saveCity("11", "null", "浙江", 1);
        saveCity("1101", "11", "杭州市", 2);
        saveCity("110106", "1101", "西湖区", 3);

        LocationInfo info = locate();

        assertEquals(1, results.size());
        assertTrue(results.get(0));
        assertEquals("杭州市", info.getCity());
        assertEquals("110106", info.getAdCode());
        // The properties give GCJ-02 coordinates, and the manager is expected to hand out their
        // BD-09 form to within 1e-9.
        double[] bd09 = MapNavigator.gcj02ToBd09(30.25, 120.13);
        assertEquals(bd09[0], info.getLatitude(), 1e-9);
        assertEquals(bd09[1], info.getLongitude(), 1e-9);
        assertEquals("杭州市", LocationManager.getCityName());
    }

    @Test
    public void reportsAFailureAndKeepsTheLastLocation() {
        // With errorCode set and no fix since the reset, the kept location is the manager's
        // starting one, whose city the test expects to be 深圳市.
        System.setProperty("amap.location.errorCode", "12");

        LocationInfo info = locate();

        assertEquals(1, results.size());
        assertFalse(results.get(0));
        assertEquals("深圳市", info.getCity());
    }

    private LocationInfo locate() {
        LocationManager manager = LocationManager.getInstance();
        // The listener is added before start so that the one result posted to the main looper is
        // caught when the looper is idled below.
        manager.addListener(new LocationCallback() {
            @Override
            public void onLocationResult(boolean success, LocationInfo location) {
                results.add(success);
            }
        });
        manager.start();
        shadowOf(Looper.getMainLooper()).idle();
        return manager.getLocationInfo();
    }

    private static void saveCity(String id, String parentId, String name, int level) {
        LocalCity city = new LocalCity();
        city.setId(id);
        city.setParentId(parentId);
        city.setAreaName(name);
        city.setLeave(level);
        DbUtils.getFixedDb().save(city);
    }

    private static void reset(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        // Passing null as the target works only for static fields; a wrong name throws
        // NoSuchFieldException and fails the setup.
        field.set(null, null);
    }
}
