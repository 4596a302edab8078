package com.taldavio.p2n.xunbao._helper.beacon;

public interface BeaconListener {

    void onBeaconChanged(BeaconDevice beaconDevice);

    void onBeaconRangeChanged(boolean enter, BeaconDevice beaconDevice);

    void onTasksChanged();

    void onBeaconsCleared();
}
