/*
 * Loads one goods item by ID, sending the app ID and the device location with it, and posts the
 * parsed GoodsInfo2 as a GoodsDetailResponse.
 */
package com.taldavio.p2n.xunbao.shop.request;

import com.taldavio.p2n.frame.app.DeviceInfo;
import com.taldavio.p2n.frame.http.ApiUrls;
import com.taldavio.p2n.frame.http.JsonRequest;
import com.taldavio.p2n.frame.location.LocationManager;
import com.taldavio.p2n.xunbao._common.entity.GoodsInfo2;
import com.common.json.GsonUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class GoodsDetailRequest extends JsonRequest {

    public GoodsDetailRequest(Object reqObj, String goodsId) {
        super(reqObj, ApiUrls.getGoodsUrl);
        this.goodsId = goodsId;
    }

    private String goodsId;

    @Override
    protected void fillParams(HashMap<String, Object> param) {
        param.put("goodsId", goodsId);
        param.put("appId", DeviceInfo.getAppId());
        LocationManager.putLocationParams(param);
    }

    @Override
    protected void onSuccess(JSONObject res) {
        // On a server error nothing is posted, so subscribers receive only successful detail
        // events from this request.
        if (isError(res, true)) return;

        // The data field is read as a JSON string and mapped to GoodsInfo2 by Gson.
        String note = getDataString(res);
        GoodsInfo2 item = GsonUtil.fromJson(note, GoodsInfo2.class);

        GoodsDetailResponse resp = new GoodsDetailResponse(this, true, item);
        setHandler(resp);
    }
}
