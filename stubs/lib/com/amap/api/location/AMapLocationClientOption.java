package com.amap.api.location;

/**
 * Stand-in for AMap's AMapLocationClientOption (the AMap location SDK is not served by any
 * registry): the settings a client is started with.
 */
public class AMapLocationClientOption {

    /**
     * How a location is found; the stand-in reads every location from its settings alike.
     */
    public enum AMapLocationMode {
        /**
         * AMap also has Battery_Saving and Device_Sensors modes.
         */
        Hight_Accuracy
    }

    private boolean onceLocation;
    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
        return this;
    }

    boolean isOnceLocation() {
        return onceLocation;
    }
}
