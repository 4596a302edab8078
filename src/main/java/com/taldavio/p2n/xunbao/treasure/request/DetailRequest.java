/*
 * Fetches one auction item by paiGoodsId through a JSON POST.
 */
package com.taldavio.p2n.xunbao.treasure.request;

import java.util.HashMap;

import org.json.JSONObject;

import com.taldavio.p2n.frame.http.ApiUrls;
import com.taldavio.p2n.frame.http.JsonRequest;
import com.taldavio.p2n.xunbao._common.entity.GoodsInfo;

public class DetailRequest extends JsonRequest{

    private String paiGoodsId;

    public DetailRequest(Object tag, String paiGoodsId){
        super(tag, ApiUrls.getPaiGoodsUrl);
        this.paiGoodsId=paiGoodsId;
    }

    @Override
    protected void fillParams(HashMap<String, Object> params) {
        params.put("paiGoodsId",paiGoodsId);
    }

    @Override
    protected void onSuccess(JSONObject json) {
        // Only when isError reports no error is the data string parsed by fastjson into GoodsInfo
        // and passed to setHandler in a successful DetailResult. On error this method produces no
        // result.
        if(!isError(json,true)){
            setHandler(new DetailResult(true, com.alibaba.fastjson.JSON.parseObject(getDataString(json),GoodsInfo.class)));
        }
    }
}
