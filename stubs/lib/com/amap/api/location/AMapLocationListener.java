package com.amap.api.location;

/**
 * Stand-in for AMap's AMapLocationListener (the AMap location SDK is not served by any registry):
 * receives each location, or the error, that the client produces.
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
