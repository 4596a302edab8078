/*
 * Launches an external map app at a destination by trying one URI intent and, only if that throws,
 * a second, returning whether either started. Both intents receive the same lat84/lng84 values
 * unchanged. Two static helpers convert coordinates between the BD-09 and GCJ-02 systems named in
 * their doc comments, and they mirror each other step for step.
 */
package com.taldavio.p2n.frame.util;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Locale;

public class MapNavigator {

    /**
     * 打开导航
     *
     * @param destination 目的地名称
     * @param lat84       纬度
     * @param lng84       经度
     */
    public static boolean openNavigation(Context context, String destination, double lat84, double lng84) {
        boolean opened = false;
        // Success means startActivity returned without throwing; an unparsable URI, or no app to
        // handle it, raises an exception that the helper turns into false.
        if (openAmap(context, destination, lat84, lng84)) {   // 尝试打开高德地图
            opened = true;
        } else if (openBaiduMap(context, destination, lat84, lng84)) {   // 尝试打开百度地图
            opened = true;
        }
        return opened;
    }


    /**
     * <b>BD09</b>坐标系(百度地图坐标系),坐标纠偏一般都是基于火星坐标系GCJ-02<br/>
     * <br/>
     * 以下是BD-09与GCJ-02相对转二点算法。
     */
    public static double[] bd09ToGcj02(double lat09, double lng09) {
        // Removes the fixed offsets, converts to polar form with small sine and cosine corrections
        // to radius and angle, then converts back to Cartesian; the array comes back latitude
        // first.
        double x = lng09 - 0.0065, y = lat09 - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * 52.35987755982988);
        double lng02 = z * Math.cos(theta);
        double lat02 = z * Math.sin(theta);
        return new double[]{lat02, lng02};
    }

    /**
     * 打开百度地图
     */
    private static boolean openBaiduMap(Context context, String destination, double lat84, double lng84) {
        boolean opened = true;
        try {
            // Locale.US keeps '.' as the decimal separator for %f, which prints six decimals, e.g.
            // 39.9 becomes 39.900000.
            Intent intent = Intent.parseUri(String.format(
                    Locale.US, "intent://map/marker?" +
                            "location=%1$f,%2$f&title=%3$s&" +
                            "src=yourCompanyName|yourAppName#Intent;" +
                            "scheme=bdapp;" +
                            "package=com.baidu.BaiduMap;end", lat84, lng84, destination), 0);
            context.startActivity(intent);
            Log.e("GasStation", "百度地图客户端已经安装");
        } catch (Exception ex) {
            ex.printStackTrace();
            opened = false;
        }
        return opened;
    }

    /**
     * GCJ-02 转 BD-09
     */
    public static double[] gcj02ToBd09(double lat02, double lng02) {
        // Runs the bd09ToGcj02 steps in reverse with opposite signs, adding the offsets last; the
        // result is also latitude first.
        double z = Math.sqrt(lng02 * lng02 + lat02 * lat02) + 0.00002 * Math.sin(lat02 * 52.35987755982988);
        double theta = Math.atan2(lat02, lng02) + 0.000003 * Math.cos(lng02 * 52.35987755982988);
        double lng09 = z * Math.cos(theta) + 0.0065;
        double lat09 = z * Math.sin(theta) + 0.006;
        return new double[]{lat09, lng09};
    }

    /**
     * 打开高德地图
     */
    private static boolean openAmap(Context context, String destination, double lat84, double lng84) {
        boolean opened = true;
        try {
            // Unlike the other intent, here the name fills %1$s, ahead of latitude and longitude.
            Intent intent = Intent.parseUri(String.format(
                    Locale.US,
                    //scheme:跳转到高德地图app页面的URL，poiname : POI名称，lat : 纬度,lon:经度，dev：是否偏移（0:lat 和 lon是已经加密后的,不需要国测加密；1:需要国测加密）
                    "androidamap://viewMap?sourceApplication=DemoApp&poiname=%1$s&lat=%2$f&lon=%3$f&dev=0",
                    destination, lat84, lng84), 0);
            context.startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
            opened = false;
        }
        return opened;
    }
}
