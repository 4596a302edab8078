package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for AMap's AMapLocation (the AMap location SDK is not served by any registry): a
 * location in GCJ-02 coordinates with its address parts, or an error code (0 means success)
 * and its message.
 */
public class AMapLocation extends Location {

    String province;
    String city;
    String district;
    String cityCode;
    String adCode;
    String poiName;
    String address;
    int errorCode;
    String errorInfo = "success";

    AMapLocation(String provider) {
        super(provider);
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getPoiName() {
        return poiName;
    }

    public String getAddress() {
        return address;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
