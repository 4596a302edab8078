package com.taldavio.p2n.xunbao._common;

import com.taldavio.p2n.frame.lifecycle.LifeCycleRegistry;
import com.taldavio.p2n.xunbao._helper.beacon.BeaconScanner;
import com.taldavio.p2n.xunbao.listener.UserEvent;

final class DelayedInitRunnable implements Runnable {

    @Override
    public void run() {
        LifeCycleRegistry.dispatch(new UserEvent(true));
        BeaconScanner.getInstance().onTasksChanged();
    }
}
