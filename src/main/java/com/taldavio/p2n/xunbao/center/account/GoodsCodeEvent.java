package com.taldavio.p2n.xunbao.center.account;

import com.taldavio.p2n.frame.http.BusEvent;

public class GoodsCodeEvent extends BusEvent<String> {
    public GoodsCodeEvent(boolean success) {
        super(success);
    }
    public GoodsCodeEvent(boolean success, String result) {
        super(success, result);
    }
}
