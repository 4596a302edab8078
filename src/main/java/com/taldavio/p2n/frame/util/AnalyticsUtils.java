package com.taldavio.p2n.frame.util;

import android.app.Activity;
import android.content.Context;

/**
 * Static pass-throughs to the analytics library, so callers never reference it directly.
 */
public class AnalyticsUtils {

    /**
     * Call once before using the other methods; each flag is passed unchanged to the library.
     */
    public static void setupAnalytics() {
        com.f.a.b_2.a(false);
        com.f.a.a_2.a(true);
    }

    /**
     * Pair with pausePage for the same activity.
     */
    public static void resumePage(Activity activity) {
        com.f.a.b_2.b(activity);
    }

    public static void logEvent(Context context, String str) {
        com.f.a.b_2.b(context, str);
    }

    /**
     * Pair with endPage using the same page name.
     */
    public static void startPage(String str) {
        com.f.a.b_2.a(str);
    }

    public static void flush() {
        com.f.a.b_2.a();
    }

    public static void pausePage(Activity activity) {
        com.f.a.b_2.a(activity);
    }

    public static void logEventValue(Context context, String str) {
        com.f.a.b_2.a(context, str);
    }

    public static void endPage(String str) {
        com.f.a.b_2.b(str);
    }

    public static void reportError(String val) {
        com.f.a.b_2.c(val);
    }
}
