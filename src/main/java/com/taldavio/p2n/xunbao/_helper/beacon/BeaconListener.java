/*
 * Callbacks for a beacon found, a beacon removed (one or all), tasks changed and beacons updated.
 */
package com.taldavio.p2n.xunbao._helper.beacon;

public interface BeaconListener {

    void onBeaconFound(BeaconDevice beaconDevice);

    void onBeaconRemoved(boolean allRemoved, BeaconDevice beaconDevice);

    void onTasksChanged();

    void onBeaconsUpdated();
}
