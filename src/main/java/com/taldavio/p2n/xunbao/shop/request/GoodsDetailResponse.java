/*
 * Event carrying a loaded goods item together with the request that produced it, kept in a
 * package-visible field.
 */
package com.taldavio.p2n.xunbao.shop.request;

import com.taldavio.p2n.frame.http.BusEvent;
import com.taldavio.p2n.xunbao._common.entity.GoodsInfo2;

public class GoodsDetailResponse extends BusEvent<GoodsInfo2> {
    public GoodsDetailResponse(GoodsDetailRequest request, boolean success, GoodsInfo2 data) {
        super(success, data);
        this.request = request;
    }

    final GoodsDetailRequest request;
}
