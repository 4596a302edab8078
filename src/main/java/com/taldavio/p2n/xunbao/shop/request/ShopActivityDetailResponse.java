/*
 * Success event carrying a parsed activity detail; its only constructor takes the success flag and
 * the data.
 */
package com.taldavio.p2n.xunbao.shop.request;

import com.taldavio.p2n.frame.http.BusEvent;
import com.taldavio.p2n.xunbao._common.entity.ActiveInfoDetail;

public class ShopActivityDetailResponse extends BusEvent<ActiveInfoDetail> {
    public ShopActivityDetailResponse(boolean success, ActiveInfoDetail data) {
        super(success, data);
    }
}
