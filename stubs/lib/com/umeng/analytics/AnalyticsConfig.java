package com.umeng.analytics;

import android.util.Log;

/**
 * Stand-in for UMeng's AnalyticsConfig (the analytics SDK is not served by any registry): logs
 * the setting it is given.
 */
public class AnalyticsConfig {

    public static void enableEncrypt(boolean enabled) {
        Log.d("AnalyticsConfig", "enableEncrypt " + enabled);
    }
}
