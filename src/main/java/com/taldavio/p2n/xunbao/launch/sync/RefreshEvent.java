package com.taldavio.p2n.xunbao.launch.sync;

import com.taldavio.p2n.frame.http.BusEvent;

/**
 * Posted when the user's props were synced into the temp database; force means the stored props
 * changed and the lists showing them must reload.
 */
public class RefreshEvent extends BusEvent {

    public final boolean force;

    public RefreshEvent(boolean force) {
        // The event always reports success; force alone carries the meaning.
        super(true);
        this.force = force;
    }
}
