/*
 * Lazily cached static device and app values: version code and name from PackageManager, plus an
 * app id derived from the device. getAppId runs the three load methods in turn and then hashes
 * their combined output. Each value is computed on the first call only and kept in a static field.
 */
package com.taldavio.p2n.frame.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.taldavio.p2n.frame.hash.Md5Util;

import java.util.Map;

public class DeviceInfo {
    private static String versionName;
    /**
     * 设备的标识 imei deviceId
     */
    private static String deviceId;
    /**
     * Mac 地址
     */
    private static String macAddress;
    /**
     * 系统版本信息
     */

    private static String buildInfo;

    /**
     * -1 marks "not loaded yet"; if the package lookup fails it stays -1, so the next call tries
     * the lookup again.
     */
    public static int getVersionCode() {
        if (versionCode == -1) {
            try {
                versionCode = AppUtils.getContext().getPackageManager().
                        getPackageInfo(AppUtils.getContext().getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return versionCode;
    }

    private static final String TAG = DeviceInfo.class.getSimpleName();
    private static String appId;
    private static String reserved = null;


    private static int versionCode = -1;

    /**
     * Puts the cached app id under the "appId" key of the caller's map.
     */
    public static void putAppId(Map<String, Object> params) {
        params.put("appId", getAppId());
    }

    /**
     * Leaves deviceId as it was (null at first) when READ_PHONE_STATE is not granted.
     */
    public static void loadDeviceId() {
        TelephonyManager telephonyManager = (TelephonyManager) AppUtils.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (AppUtils.hasPermission(AppUtils.getContext(), android.Manifest.permission.READ_PHONE_STATE)) {
            deviceId = telephonyManager.getDeviceId();
        }

    }

    public static String getVersionName() {
        if (versionName == null) {
            try {
                PackageInfo packageInfo = AppUtils.getContext().getPackageManager().
                        getPackageInfo(AppUtils.getContext().getPackageName(), 0);
                // Formatting a null versionName with "%s" yields the text "null", which is then
                // cached.
                versionName = String.format("%s", packageInfo.versionName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return versionName;
    }

    /**
     * Makes a 13-digit string with one digit per Build field: its length mod 10. For example,
     * BRAND "google" (6 characters) adds '6', and a MODEL of 12 characters adds '2'.
     */
    public static void loadBuildInfo() {
        StringBuilder builder = new StringBuilder();
        builder.append(Build.BOARD.length() % 10);
        builder.append(Build.BRAND.length() % 10);
        builder.append(Build.CPU_ABI.length() % 10);
        builder.append(Build.DEVICE.length() % 10);
        builder.append(Build.DISPLAY.length() % 10);
        builder.append(Build.HOST.length() % 10);
        builder.append(Build.ID.length() % 10);
        builder.append(Build.MANUFACTURER.length() % 10);
        builder.append(Build.MODEL.length() % 10);
        builder.append(Build.PRODUCT.length() % 10);
        builder.append(Build.TAGS.length() % 10);
        builder.append(Build.TYPE.length() % 10);
        builder.append(Build.USER.length() % 10); //13
        buildInfo = builder.toString();

    }

    public static void loadMacAddress() {
        WifiManager wifiManager = (WifiManager) AppUtils.getContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        // The value returned by WifiInfo.getMacAddress is stored as is, even when null.
        macAddress = info.getMacAddress();

    }

    /**
     * The first call loads the device id, the build digits and the MAC, then caches the MD5 of
     * their concatenation with "16" appended.
     */
    public static String getAppId() {
        if (appId == null) {
            loadDeviceId();
            loadBuildInfo();
            loadMacAddress();
            // A null part is joined as the text "null", so a missing id or MAC still gives a fixed
            // input.
            appId = Md5Util.md5(deviceId + macAddress + buildInfo) + "16";
        }
        return appId;
    }
}
