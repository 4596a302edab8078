/*
 * Event carrying one parsed store along with the success flag.
 */
package com.taldavio.p2n.xunbao.shop.request;

import com.taldavio.p2n.frame.http.BusEvent;
import com.taldavio.p2n.xunbao._common.entity.StoreInfo;

public class StoreInfoResponse extends BusEvent<StoreInfo> {
    public StoreInfoResponse(boolean success, StoreInfo data) {
        super(success, data);
    }
}
