package com.taldavio.p2n.xunbao.visualmap;

import com.taldavio.p2n.frame.http.ApiUrls;
import com.taldavio.p2n.frame.http.GetRequest;
import com.taldavio.p2n.xunbao._common.entity.TradeAreaFloor;

import java.util.Collections;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * The floor guide of one trade area; the id is part of the URL path, like TradeAreaDetailRequest.
 */
class TradeAreaFloorRequest extends GetRequest {
    private final String tradeAreaId;

    TradeAreaFloorRequest(Object reqObj, String tradeAreaId) {
        super(reqObj, ApiUrls.bizGroupFloorUrl);
        this.tradeAreaId = tradeAreaId;
    }

    /**
     * The id goes in the path, not the query, since fillParams adds nothing.
     */
    @Override
    protected String buildUrl() {
        return getUrl() + tradeAreaId;
    }

    @Override
    protected void fillParams(HashMap<String, Object> param) {

    }

    @Override
    protected void onSuccess(JSONObject res) {
        // An error reply posts no response, so the screen keeps what it showed.
        if (isError(res, true)) return;

        TradeAreaFloor floor = parseData(res, TradeAreaFloor.class);
        if (floor.getGoodsFloorList() != null) {
            // The floors sort highest first, as the building is seen from above.
            Collections.sort(floor.getGoodsFloorList());
        }
        // Posted with the list already sorted, so the screen shows it in this order.
        setHandler(new TradeAreaFloorResponse(true, floor));
    }
}
