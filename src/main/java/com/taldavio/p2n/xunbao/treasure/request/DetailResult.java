/*
 * Event carrying the GoodsInfo parsed by DetailRequest, together with its success flag.
 */
package com.taldavio.p2n.xunbao.treasure.request;

import com.taldavio.p2n.frame.http.BusEvent;
import com.taldavio.p2n.xunbao._common.entity.GoodsInfo;

public class DetailResult extends BusEvent<GoodsInfo> {
    public DetailResult(boolean success,GoodsInfo data){
        super(success,data);
    }
}
