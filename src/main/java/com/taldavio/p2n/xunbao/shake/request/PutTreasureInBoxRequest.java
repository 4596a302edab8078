/*
 * Tells the server to put the received prize into the treasure box. It sends only the app id and
 * the user id, with no tag. It overrides onResponse rather than onSuccess, posts no result event,
 * and only shows a confirmation toast when the reply carries no error.
 */
package com.taldavio.p2n.xunbao.shake.request;

import com.taldavio.p2n.frame.app.DeviceInfo;
import com.taldavio.p2n.frame.http.ApiUrls;
import com.taldavio.p2n.frame.http.JsonRequest;
import com.taldavio.p2n.frame.util.ToastHelper;
import com.taldavio.p2n.xunbao._helper.AccountManager;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 领取宝物放入宝箱
 */
public class PutTreasureInBoxRequest extends JsonRequest {

    public PutTreasureInBoxRequest() {
        super(null, ApiUrls.userReceivePrizeUrl);
    }

    @Override
    protected void fillParams(HashMap<String, Object> params) {
        DeviceInfo.putAppId(params);
        AccountManager.putUserId(params);
    }


    /**
     * The toast is shown only when hasError(json) is false inside onResponse.
     */
    @Override
    protected void onResponse(JSONObject json) {
        if (!hasError(json)) {
            ToastHelper.show("宝贝已成功放入宝箱");
        }

    }


}
