/*
 * Location callback that acts on the first result it gets. It detaches the callback stored on the
 * activity and stops location updates. It then shows the located position only when no
 * user_address is saved in preferences.
 */
package com.taldavio.p2n.xunbao.shop;

import com.taldavio.p2n.frame.location.LocationCallback;
import com.taldavio.p2n.frame.location.LocationInfo;
import com.taldavio.p2n.frame.location.LocationManager;
import com.taldavio.p2n.xunbao._common.prefs.PreferenceStore;

class AddressCheckCallback implements LocationCallback {
     final ShopActivity activity;

    AddressCheckCallback(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationResult(boolean isOk, LocationInfo info) {
        LocationManager.getInstance().removeListener(activity.locationCallback);

        LocationManager.getInstance().stop();
        String areaName = PreferenceStore.getString("user_address", null);
        // A saved address takes precedence, so the fix is used only while no address is stored,
        // whatever isOk says.
        if (areaName == null) {
            activity.showLocation(info);
        }
    }
}
