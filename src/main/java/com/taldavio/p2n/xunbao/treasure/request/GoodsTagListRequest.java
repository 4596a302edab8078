/*
 * Loads pages of OrderGoodsInfo from the goods query endpoint and parses each page's data list.
 */
package com.taldavio.p2n.xunbao.treasure.request;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import com.taldavio.p2n.frame.http.ApiUrls;
import com.taldavio.p2n.frame.paging.PagedListLoader;
import com.taldavio.p2n.xunbao._common.entity.OrderGoodsInfo;

public class GoodsTagListRequest extends PagedListLoader<OrderGoodsInfo> {

    public GoodsTagListRequest(Object tag) {
        super(tag, ApiUrls.queryPaiGoodsUrl);
    }


    @Override
    protected void fillParams(HashMap<String, Object> params) {
        super.fillParams(params);
        // status is fixed at 0 and no user id is sent, so every caller gets the same filter.
        params.put("status", 0);
    }

    @Override
    public void parseData(JSONObject json, List<OrderGoodsInfo> list) {
        parseDataList(json, list, OrderGoodsInfo.class);
    }
}
