/*
 * Event carrying the GoodsItem that GoodsOrderRequest sent, together with the success flag.
 */
package com.taldavio.p2n.xunbao.treasure.request;

import com.taldavio.p2n.frame.http.BusEvent;
import com.taldavio.p2n.xunbao.treasure.goods.GoodsItem;

public class GoodsOrderResult extends BusEvent<GoodsItem> {
    public GoodsOrderResult(boolean success, GoodsItem data) {
        super(success, data);
    }
}
