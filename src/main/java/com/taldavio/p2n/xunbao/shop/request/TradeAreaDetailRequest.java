/*
 * Loads one trade area with a GET whose URL is the base endpoint followed directly by the area ID,
 * and posts the parsed TradeAreaDetail. Nothing is posted on a server error.
 */
package com.taldavio.p2n.xunbao.shop.request;

import com.taldavio.p2n.frame.http.ApiUrls;
import com.taldavio.p2n.frame.http.GetRequest;
import com.taldavio.p2n.xunbao._common.entity.TradeAreaDetail;

import java.util.HashMap;

import org.json.JSONObject;

public class TradeAreaDetailRequest extends GetRequest {
    public TradeAreaDetailRequest(Object reqObj, String areaId) {
        super(reqObj, ApiUrls.getBizGroupUrl);
        this.path = areaId;
    }
    private String path;

    @Override
    protected String buildUrl() {
        return getUrl() + path;
    }

    /**
     * The area ID travels in the path, so no query parameters are added here, and the base
     * fillParams is not called.
     */
    @Override
    protected void fillParams(HashMap<String, Object> param) {

    }

    @Override
    protected void onSuccess(JSONObject res) {
        if (isError(res, true)) return;

        TradeAreaDetail item = parseData(res, TradeAreaDetail.class);
        setHandler(new TradeAreaDetailResponse(this, true, item));
    }
}
