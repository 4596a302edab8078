/*
 * Wraps one app-wide SharedPreferences file in static methods. There are typed getters that fall
 * back to a caller's default, putters that each write one key, and named helpers for a
 * first-launch flag and two text settings. Serializable objects are stored as hex text by
 * putObject and read back by getObject, which also checks the class. Every write calls apply,
 * which updates the in-memory values at once and saves to disk in the background.
 */
package com.taldavio.p2n.xunbao._common.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.taldavio.p2n.frame.app.AppUtils;
import com.taldavio.p2n.frame.util.Serializer;
import com.taldavio.p2n.xunbao.R;

import java.io.Serializable;

public class PreferenceStore {
    /**
     * Loaded once, when the class is first used, so AppUtils must already hold a context by then.
     * The file is named after the app_name string resource.
     */
    private static SharedPreferences prefs = AppUtils.getContext()
            .getSharedPreferences(AppUtils.getString(R.string.app_name), Context.MODE_PRIVATE);

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    /**
     * Exposes the shared instance so callers can use keys and editors beyond these helpers.
     */
    public static SharedPreferences getPrefs() {
        return prefs;
    }

    /**
     * Returns null when the key is absent, when the stored text deserializes to null, or when the
     * object's exact class differs from type. Subclass instances are rejected as well.
     */
    public static <T> T getObject(String key, Class<T> type) {
        Object obj = Serializer.deserializeFromHex(prefs.getString(key, null));
        if (obj == null)
            return null;
        if (obj.getClass() == type)
            return (T) obj;
        return null;
    }

    public static String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public static void setWifiAutoUpgrade(String value) {
        prefs.edit().putString("wifi_auto_upgrade", value).apply();
    }

    public static void putObject(String key, Serializable value) {
        String hexString = Serializer.serializeToHex(value);
        // Stores the hex text under key, replacing any earlier value. getObject with the same key
        // and the value's exact class reads it back.
        prefs.edit().putString(key, hexString).apply();
    }

    public static void setShowInactiveTask(String value) {
        prefs.edit().putString("show_inactive_task", value).apply();
    }

    public static void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public static void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public static boolean isAppFirstLaunch() {
        // Returns true until markLaunched writes false under the same key.
        return prefs.getBoolean("app_first_launch", true);
    }

    public static void markLaunched() {
        prefs.edit().putBoolean("app_first_launch", false).apply();
    }

    public static String getWifiAutoUpgrade() {
        // Returns the text 是 until setWifiAutoUpgrade writes a value; the setter and getter must
        // use the same key string.
        return prefs.getString("wifi_auto_upgrade", "是");
    }

    public static String getShowInactiveTask() {
        // Same default text as getWifiAutoUpgrade, kept under its own key.
        return prefs.getString("show_inactive_task", "是");
    }
}
