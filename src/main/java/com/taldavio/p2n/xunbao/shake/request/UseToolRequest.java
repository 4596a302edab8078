/*
 * Sends a tool-use request to ApiUrls.luckDrawCityUrl with the user id, the city parameters from
 * LocationManager, the app id and an optional tool id. It posts a UseToolResult that carries
 * either the parsed ShakeGoods or a failure. It also holds the static putUserToolsId helper, which
 * GoodsUseRequest, ShakeAroundRequest and TaskSubmitRequest call to add the tool id.
 */
package com.taldavio.p2n.xunbao.shake.request;

import com.taldavio.p2n.frame.app.DeviceInfo;
import com.taldavio.p2n.frame.http.ApiUrls;
import com.taldavio.p2n.frame.http.ErrorMessage;
import com.taldavio.p2n.frame.http.JsonRequest;
import com.taldavio.p2n.frame.util.ToastHelper;
import com.taldavio.p2n.frame.location.LocationManager;
import com.taldavio.p2n.xunbao._common.entity.ShakeGoods;
import com.taldavio.p2n.xunbao._helper.AccountManager;

import java.util.HashMap;

import org.json.JSONObject;

public class UseToolRequest extends JsonRequest {

    public UseToolRequest(Object tag) {
        super(tag, ApiUrls.luckDrawCityUrl);
    }

    /**
     * A null id adds nothing and shows no toast. A non-null id is stored under userToolsId, and a
     * toast says the tool took effect. So every request built with a tool id shows that toast
     * while its parameters are filled.
     */
    public static void putUserToolsId(HashMap<String, Object> params, String userToolId) {
        if (userToolId != null) {
            params.put("userToolsId", userToolId);
            ToastHelper.show("道具功能已发挥");
        }
    }

    private String userToolsId;

    public UseToolRequest setUserToolsId(String userToolsId) {
        this.userToolsId = userToolsId;
        return this;
    }

    @Override
    protected void showErrorMessage(ErrorMessage error) {
        super.showErrorMessage(error);
        setHandler(new UseToolResult(false));
    }


    @Override
    protected void fillParams(HashMap<String, Object> params) {
        AccountManager.putUserId(params);
        LocationManager.putCityParams(params);
        params.put("appId", DeviceInfo.getAppId());
        putUserToolsId(params, userToolsId);
    }

    @Override
    protected void onSuccess(JSONObject json) {
        // When isError(json, true) holds, only a failed result is posted; otherwise the data
        // string is parsed into ShakeGoods.
        if (isError(json, true)) {
            setHandler(new UseToolResult(false));
        } else {
            String data = getDataString(json);
            ShakeGoods result = com.alibaba.fastjson.JSON.parseObject(data, ShakeGoods.class);
            setHandler(new UseToolResult(true, result));
        }
    }
}
