/*
 * Static wrappers around the MobclickAgent analytics SDK. Each method maps one app event, such as
 * page timing, a custom event, an error report or a profile sign-in or sign-out, onto one SDK
 * call.
 */
package com.taldavio.p2n.frame.util;

import android.app.Activity;
import android.content.Context;

public class AnalyticsUtils {

    /**
     * Turns off the SDK's automatic activity duration tracking, so page durations come from the
     * startPage and endPage calls. It also turns on encryption in the SDK config.
     */
    public static void setupAnalytics() {
        com.umeng.analytics.MobclickAgent.openActivityDurationTrack(false);
        com.umeng.analytics.AnalyticsConfig.enableEncrypt(true);
    }

    public static void resumePage(Activity activity) {
        com.umeng.analytics.MobclickAgent.onResume(activity);
    }

    public static void logEvent(Context context, String str) {
        com.umeng.analytics.MobclickAgent.onEvent(context, str);
    }

    /**
     * Pair each startPage with an endPage under the same name to time that page.
     */
    public static void startPage(String str) {
        com.umeng.analytics.MobclickAgent.onPageStart(str);
    }

    public static void signOff() {
        com.umeng.analytics.MobclickAgent.onProfileSignOff();
    }

    public static void pausePage(Activity activity) {
        com.umeng.analytics.MobclickAgent.onPause(activity);
    }

    public static void reportError(Context context, String str) {
        com.umeng.analytics.MobclickAgent.reportError(context, str);
    }

    public static void endPage(String str) {
        com.umeng.analytics.MobclickAgent.onPageEnd(str);
    }

    /**
     * Starts a profile session for the account, and signOff ends it.
     */
    public static void signIn(String account) {
        com.umeng.analytics.MobclickAgent.onProfileSignIn(account);
    }
}
