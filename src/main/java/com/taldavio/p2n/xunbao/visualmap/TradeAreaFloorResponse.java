/*
 * Carries the parsed floor guide from TradeAreaFloorRequest to bus subscribers such as
 * TradeAreaSceneActivity.
 */
package com.taldavio.p2n.xunbao.visualmap;

import com.taldavio.p2n.frame.http.BusEvent;
import com.taldavio.p2n.xunbao._common.entity.TradeAreaFloor;

public class TradeAreaFloorResponse extends BusEvent<TradeAreaFloor> {
    public TradeAreaFloorResponse(boolean success, TradeAreaFloor data) {
        super(success, data);
    }
}
