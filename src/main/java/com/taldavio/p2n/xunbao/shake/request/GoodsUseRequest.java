/*
 * Asks the server to use a goods item. It sends the scanned beacon devices, the user id, the app
 * id, the goods id and an optional tool id. Every outcome reaches listeners as a UseToolResult. A
 * transport error or a flagged response gives a failure, and any other response gives success with
 * the ShakeGoods parsed from the data string.
 */
package com.taldavio.p2n.xunbao.shake.request;

import com.alibaba.fastjson.JSON;
import com.taldavio.p2n.frame.app.DeviceInfo;
import com.taldavio.p2n.frame.http.ApiUrls;
import com.taldavio.p2n.frame.http.ErrorMessage;
import com.taldavio.p2n.frame.http.JsonRequest;
import com.taldavio.p2n.xunbao._common.entity.ShakeGoods;
import com.taldavio.p2n.xunbao._helper.AccountManager;
import com.taldavio.p2n.xunbao._helper.beacon.BeaconScanner;

import java.util.HashMap;

import org.json.JSONObject;

public class GoodsUseRequest extends JsonRequest {
    private String goodsId;
    private String userToolsId;

    public GoodsUseRequest(Object tag, String goodsId) {
        super(tag, ApiUrls.luckDrawGoodsUrl);
        this.goodsId = goodsId;
    }

    /**
     * Returns this so it can be chained after the constructor before sending. If it is left unset,
     * userToolsId stays null and is kept out of the parameters.
     */
    public GoodsUseRequest setUserToolsId(String userToolsId) {
        this.userToolsId = userToolsId;
        return this;
    }

    @Override
    protected void showErrorMessage(ErrorMessage error) {
        super.showErrorMessage(error);
        // Posts a failed result after the error is shown, so subscribers get a UseToolResult on
        // transport errors as well as on responses.
        setHandler(new UseToolResult(false));
    }

    @Override
    protected void fillParams(HashMap<String, Object> params) {
        BeaconScanner.putDevices(params);
        AccountManager.putUserId(params);
        params.put("appId", DeviceInfo.getAppId());
        params.put("goodsId", goodsId);
        UseToolRequest.putUserToolsId(params, userToolsId);
    }

    @Override
    protected void onSuccess(JSONObject json) {
        // A true isError(json, true) yields a failed result with no body; the other branch
        // parses data into ShakeGoods.
        if (isError(json, true)) {
            setHandler(new UseToolResult(false));

        } else {
            String data = getDataString(json);
            ShakeGoods result = JSON.parseObject(data, ShakeGoods.class);
            setHandler(new UseToolResult(true, result));
        }
    }


}
