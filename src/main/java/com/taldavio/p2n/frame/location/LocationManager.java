/*
 * A lazily created singleton wraps an AMap client set to take one high-accuracy fix per start
 * call. Its one LocationInfo is seeded at construction from the client's last known fix. If there
 * is none, it comes from preferences, and failing that from a fixed default. Each successful fix
 * updates that object in place, re-resolves adCode from the local table, saves it and then
 * notifies listeners. Static helpers read the same object to put coordinates and a city id into
 * request parameters.
 */
package com.taldavio.p2n.frame.location;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.taldavio.p2n.frame.app.AppUtils;
import com.taldavio.p2n.frame.util.MapNavigator;
import com.taldavio.p2n.frame.util.ToastHelper;
import com.taldavio.p2n.xunbao._common.prefs.PreferenceStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationManager implements AMapLocationListener {
    private final AMapLocationClient client = new AMapLocationClient(AppUtils.getContext());
    /**
     * Never replaced, only changed in place, so anyone holding it sees later fixes.
     */
    private final LocationInfo lastLocation;
    private List<LocationCallback> listeners;

    private static LocationManager instance;

    /**
     * The first call builds the instance, which also reads the last known location.
     */
    public static LocationManager getInstance()
    {
        if (instance == null)
            instance = new LocationManager();
        return instance;
    }


    private LocationManager()
    {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        // One fix per startLocation, so start must be called again for a new fix.
        mOption.setOnceLocation(true);
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        client.setLocationOption(mOption);
        client.setLocationListener(this);
        lastLocation = loadLastLocation();
    }

    private void fillLocation(LocationInfo info, AMapLocation location){
        // The converted pair comes back with latitude at index 0 and longitude at index 1.
        double[] latLonBd = MapNavigator.gcj02ToBd09(location.getLatitude(), location.getLongitude());
        info.setLatitude(latLonBd[0]);
        info.setLongitude(latLonBd[1]);
        info.setProvince(location.getProvince());
        info.setCity(location.getCity());
        info.setDistrict(location.getDistrict());
        info.setCityCode(location.getCityCode());
        // On the fix path, matchAdCode in onLocationChanged overwrites this value; a last-known
        // fix keeps the SDK's code.
        info.setAdCode(location.getAdCode());
        info.setPoi(location.getPoiName());
        info.setAddress(location.getAddress());
    }

    public static void putCityParams(HashMap<String, Object> params) {
        // A saved user_address preference takes priority over the located area code for cityId.
        String address = PreferenceStore.getString("user_address", null);
        if (address == null){
            address = getAdCode();
        }
        params.put("cityId", address);
    }


    /**
     * Always uses the located area code, even when the user has saved an address, unlike
     * putCityParams.
     */
    public static void putLocationParams(Map<String, Object> params) {
        params.put("lat",getLatitude());
        params.put("lon",getLongitude());
        params.put("cityId", getAdCode());
    }


    private void notifyListeners(boolean success)
    {
        if (listeners == null)
        {
            return;
        }

        for (int i = 0; i < listeners.size(); ++i)
        {
            LocationCallback item = listeners.get(i);
            // Every listener receives the same shared object; after a failure it still holds the
            // previous location.
            item.onLocationResult(success, getLocationInfo());
        }
    }

    public static double getLongitude()
    {
        return getInstance().getLocationInfo().getLongitude();
    }

    public static double getLatitude()
    {
        return getInstance().getLocationInfo().getLatitude();
    }

    public static String getAdCode()
    {
        return getInstance().getLocationInfo().getAdCode();
    }

    public static String getCityName()
    {
        return getInstance().getLocationInfo().getCity();
    }



    private LocationInfo loadLastLocation()
    {
        if (client != null)
        {
            AMapLocation location = client.getLastKnownLocation();
            if (location != null)
            {
                LocationInfo info = new LocationInfo();
                fillLocation(info,location);
                return info;
            }
        }

        // Falls back to the copy saved after the last successful fix.
        LocationInfo info = PreferenceStore.getObject("LOCATION_INFO", LocationInfo.class);
        if (info == null)
        {
            // 默认位置: 深圳南山区
            info = new LocationInfo();
            info.setLatitude(22.517215385599687);
            info.setLongitude(113.9306654630667);
            info.setProvince("广东省");
            info.setCity("深圳市");
            info.setDistrict("南山区");
            info.setAddress("广东省深圳市南山区");
            info.setPoi("南山区");
            info.setCityCode("0755");
            info.setAdCode("4524157");
        }
        return info;
    }

    public void addListener(LocationCallback listener)
    {
        if (listeners == null)
        {
            listeners = new ArrayList<>();
        }
        // Duplicates are allowed: a listener added twice is called twice, and removeListener drops
        // only the first occurrence.
        listeners.add(listener);
    }

    public void start()
    {
        client.startLocation();
    }

    public void removeListener(LocationCallback listener)
    {
        if (listeners != null) listeners.remove(listener);
    }

    public void stop()
    {
        client.stopLocation();
    }

    public LocationInfo getLocationInfo()
    {
        return lastLocation;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation)
    {
        // AMap reports success as error code 0. The steps run in order: fill the fields, resolve
        // adCode, save, then notify, so listeners and the stored copy see the final code.
        if (amapLocation.getErrorCode() == 0)
        {
            fillLocation(lastLocation,amapLocation);
            lastLocation.matchAdCode();
            PreferenceStore.putObject("LOCATION_INFO", lastLocation);
            notifyListeners(true);
        } else
        {
            // Listeners hear of the failure before a toast shows the SDK's error text.
            notifyListeners(false);
            ToastHelper.show("定位失败:" + amapLocation.getErrorInfo());
        }
    }
}
