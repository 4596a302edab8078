/*
 * Event carrying a loaded trade area together with the request that produced it, held in a
 * package-visible final field.
 */
package com.taldavio.p2n.xunbao.shop.request;

import com.taldavio.p2n.frame.http.BusEvent;
import com.taldavio.p2n.xunbao._common.entity.TradeAreaDetail;

public class TradeAreaDetailResponse extends BusEvent<TradeAreaDetail> {
    public TradeAreaDetailResponse(TradeAreaDetailRequest request, boolean success, TradeAreaDetail data) {
        super(success, data);
        this.request = request;
    }

    final TradeAreaDetailRequest request;
}
