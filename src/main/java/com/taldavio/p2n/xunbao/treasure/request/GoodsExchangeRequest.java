/*
 * Posts the current user id, a goods id and a goods type to the buy endpoint, which is the same
 * endpoint WxPayRequest uses. A toast is shown when the reply is not an error.
 */
package com.taldavio.p2n.xunbao.treasure.request;

import java.util.HashMap;

import org.json.JSONObject;

import com.taldavio.p2n.frame.http.ApiUrls;
import com.taldavio.p2n.frame.http.JsonRequest;
import com.taldavio.p2n.frame.util.ToastHelper;
import com.taldavio.p2n.xunbao._helper.AccountManager;

public class GoodsExchangeRequest extends JsonRequest {
    private String goodsType;
    private String goodsId;

    public GoodsExchangeRequest(Object tag, String goodsId, String goodsType) {
        super(tag, ApiUrls.BUY_GOODS);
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
    protected void onSuccess(JSONObject json) {
        if (!isError(json, true)) {
            ToastHelper.show("");
        }
    }

    @Override
    protected boolean onBeforeSend() {
        // When openLoginIfLoggedOut() returns true, this returns true at once and
        // super.onBeforeSend() is skipped. Otherwise the base class decides.
        return openLoginIfLoggedOut() ? true : super.onBeforeSend();
    }
}
