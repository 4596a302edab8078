package com.taldavio.p2n.xunbao._common;

import com.taldavio.p2n.frame.lifecycle.LifeCycleRegistry;
import com.taldavio.p2n.xunbao._helper.beacon.BeaconScanner;
import com.taldavio.p2n.xunbao.listener.UserEvent;

/**
 * Posted to the main thread after a login: tells the bus that the user logged in and the beacon
 * listeners that the tasks changed.
 */
final class LoginNotifyTask implements Runnable {

    @Override
    public void run() {
        // The bus hears of the login before the beacon scanner reloads its tasks.
        LifeCycleRegistry.dispatch(new UserEvent(true));
        BeaconScanner.getInstance().onTasksChanged();
    }
}
