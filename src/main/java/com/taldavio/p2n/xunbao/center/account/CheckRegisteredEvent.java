package com.taldavio.p2n.xunbao.center.account;

import com.taldavio.p2n.frame.http.BusEvent;

public class CheckRegisteredEvent extends BusEvent {
    public CheckRegisteredEvent(boolean success) {
        super(success);
    }
}
