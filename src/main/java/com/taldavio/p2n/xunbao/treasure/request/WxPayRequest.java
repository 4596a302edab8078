/*
 * Starts a WeChat app payment. It posts the user id, goods type and goods id to the buy endpoint,
 * turns the returned order data into a PayReq, and passes it to the IWXAPI. Before sending, it
 * defers to openLoginIfLoggedOut in the same way as GoodsExchangeRequest.
 */
package com.taldavio.p2n.xunbao.treasure.request;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.HashMap;

import org.json.JSONObject;

import com.taldavio.p2n.frame.http.ApiUrls;
import com.taldavio.p2n.frame.http.JsonRequest;
import com.taldavio.p2n.frame.util.Logger;
import com.taldavio.p2n.xunbao._helper.AccountManager;

public class WxPayRequest extends JsonRequest {

    private IWXAPI wxApi;
    private String goodsId;
    private String goodsType;

    public WxPayRequest(Object tag, IWXAPI wxApi, String goodsType, String goodsId) {
        super(tag, ApiUrls.BUY_GOODS);
        this.wxApi = wxApi;
        this.goodsId = goodsId;
        this.goodsType = goodsType;
    }

    @Override
    protected void fillParams(HashMap<String, Object> params) {
        AccountManager.putUserId(params);
        params.put("goodsType", goodsType);
        params.put("goodsId", goodsId);
    }


    @Override
    protected void onResponse(JSONObject response) {
        Logger.error("", "object = " + response);
        if (!isError(response, true)) {
            // PayReq fields come from the data keys appid, prepay_id, nonce_str, sign, timestamp
            // and partnerid. optString gives a default value instead of throwing when a key is
            // missing.
            JSONObject json = getDataObject(response);
            Logger.error("", "json = " + json.toString());
            PayReq req = new PayReq();
            req.appId = json.optString("appid");
            req.prepayId = json.optString("prepay_id");
            req.nonceStr = json.optString("nonce_str");
            req.sign = json.optString("sign");
            req.timeStamp = json.optString("timestamp");
            // "Sign=WXPay" is the fixed package value the WeChat SDK expects for app payments.
            req.packageValue = "Sign=WXPay";
            req.partnerId = json.optString("partnerid");
            // sendReq returns a boolean, and here that boolean is only logged.
            Logger.error("", "sendReq = " + wxApi.sendReq(req));
        }
    }

    @Override
    protected boolean onBeforeSend() {
        return openLoginIfLoggedOut() ? true : super.onBeforeSend();
    }
}
