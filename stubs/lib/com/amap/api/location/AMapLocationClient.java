package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for AMap's AMapLocationClient (the AMap location SDK is not served by any registry;
 * on this machine there is no positioning service). Once started, it hands its listener, on the
 * main thread, the location set in the system properties below; the defaults are Nanshan
 * district, Shenzhen. A non-zero amap.location.errorCode makes it hand over that error instead.
 * Without onceLocation it hands over the location again every two seconds until stopped.
 * <ul>
 * <li>amap.location.latitude, amap.location.longitude (GCJ-02)</li>
 * <li>amap.location.province, .city, .district, .cityCode, .adCode, .poiName, .address</li>
 * <li>amap.location.errorCode, amap.location.errorInfo</li>
 * </ul>
 */
public class AMapLocationClient {

    private static final String PREFIX = "amap.location.";
    private static final long INTERVAL_MS = 2000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            deliver();
        }
    };
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private AMapLocation lastKnownLocation;

    /**
     * The context is ignored here, while the AMap client uses it to reach the device's
     * positioning.
     */
    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(locate);
        handler.post(locate);
    }

    public void stopLocation() {
        handler.removeCallbacks(locate);
    }

    public AMapLocation getLastKnownLocation() {
        return lastKnownLocation;
    }

    private void deliver() {
        AMapLocation location = new AMapLocation("lbs");
        location.errorCode = Integer.parseInt(setting("errorCode", "0"));
        if (location.errorCode != 0) {
            location.errorInfo = setting("errorInfo", "location failed");
        } else {
            location.setLatitude(Double.parseDouble(setting("latitude", "22.511448")));
            location.setLongitude(Double.parseDouble(setting("longitude", "113.924131")));
            location.setTime(System.currentTimeMillis());
            location.province = setting("province", "广东省");
            location.city = setting("city", "深圳市");
            location.district = setting("district", "南山区");
            location.cityCode = setting("cityCode", "0755");
            location.adCode = setting("adCode", "440305");
            location.poiName = setting("poiName", "南山区");
            location.address = setting("address", "广东省深圳市南山区");
            lastKnownLocation = location;
        }
        if (!option.isOnceLocation()) {
            handler.postDelayed(locate, INTERVAL_MS);
        }
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }

    private static String setting(String name, String defaultValue) {
        return System.getProperty(PREFIX + name, defaultValue);
    }
}
