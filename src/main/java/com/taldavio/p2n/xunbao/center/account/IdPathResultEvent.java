package com.taldavio.p2n.xunbao.center.account;

import com.taldavio.p2n.frame.http.BusEvent;

public class IdPathResultEvent extends BusEvent {
    public IdPathResultEvent(boolean success) {
        super(success);
    }
}
