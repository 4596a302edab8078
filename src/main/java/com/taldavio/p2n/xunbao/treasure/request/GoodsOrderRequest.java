/*
 * Submits a GoodsItem for listing. On success it hands on a GoodsOrderResult that carries the same
 * GoodsItem instance.
 */
package com.taldavio.p2n.xunbao.treasure.request;

import java.util.HashMap;

import org.json.JSONObject;

import com.taldavio.p2n.frame.http.ApiUrls;
import com.taldavio.p2n.frame.http.JsonRequest;
import com.taldavio.p2n.xunbao._common.util.DateFormatUtils;
import com.taldavio.p2n.xunbao.treasure.goods.GoodsItem;

public class GoodsOrderRequest extends JsonRequest {

    private GoodsItem goods;

    public GoodsOrderRequest(Object tag, GoodsItem goods) {
        super(tag, ApiUrls.upPaiGoodsUrl);
        this.goods = goods;
    }

    @Override
    protected void fillParams(HashMap<String, Object> params) {
        params.put("goodsId", goods.goodsId);
        params.put("orderId", goods.orderId);
        params.put("goodsName", goods.goodsName);
        params.put("goodsPrice", goods.goodsPrice);
        // goodsType is always sent as 1, whatever goods.goodsType holds. startTime is the current
        // time, formatted by DateFormatUtils at the moment the parameters are filled.
        params.put("goodsType", 1);
        params.put("startTime", DateFormatUtils.formatDate(System.currentTimeMillis()));
        params.put("endTime", goods.endTime);
    }

    @Override
    protected void onSuccess(JSONObject json) {
        // checkError returning false is the success case, and only that case produces a result.
        if (!checkError(json, true, false))
            setHandler(new GoodsOrderResult(true, goods));
    }
}
