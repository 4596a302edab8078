/*
 * Sends the user id, the app id and an optional used-tool id to the turntable alias endpoint. The
 * reply becomes a single TaskWinRecord wrapped in a ShakeAroundResult, while errors and flagged
 * replies post a failed result. Like ScanBeaconRequest, it first checks that the beacon scanner
 * has found at least one device, although it does not put the devices into its parameters.
 */
package com.taldavio.p2n.xunbao.shake.request;

import com.alibaba.fastjson.JSON;
import com.taldavio.p2n.frame.app.DeviceInfo;
import com.taldavio.p2n.frame.http.ApiUrls;
import com.taldavio.p2n.frame.http.ErrorMessage;
import com.taldavio.p2n.frame.http.JsonRequest;
import com.taldavio.p2n.frame.util.Logger;
import com.taldavio.p2n.frame.util.ToastHelper;
import com.taldavio.p2n.xunbao._common.entity.TaskWinRecord;
import com.taldavio.p2n.xunbao._helper.AccountManager;
import com.taldavio.p2n.xunbao._helper.beacon.BeaconScanner;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 周边Request
 */
public class ShakeAroundRequest extends JsonRequest {

    public ShakeAroundRequest(Object tag) {
        super(tag, ApiUrls.luckDrawTurntableAliasUrl);
    }



    //用户使用道具时候得到的编号, 如果有使用道具请传入
    private String userToolsId;

    /**
     * Chainable. Call it before the request is sent, because fillParams reads the field when it
     * builds the parameters, and a null value leaves it out.
     */
    public ShakeAroundRequest setUserToolsId(String userToolsId) {
        this.userToolsId = userToolsId;
        return this;
    }

    @Override
    protected void showErrorMessage(ErrorMessage error) {
        super.showErrorMessage(error);
        setHandler(new ShakeAroundResult(false));
    }


    @Override
    protected void fillParams(HashMap<String, Object> params) {
        AccountManager.putUserId(params);
        params.put("appId", DeviceInfo.getAppId());
        UseToolRequest.putUserToolsId(params, userToolsId);
    }

    @Override
    protected void onSuccess(JSONObject json) {
        Logger.info("ShakeFragmentAround", "服务器回调了 object = " + json);
        // A false isError(json, true) parses data as a single TaskWinRecord; a true one posts a
        // failed result.
        if (!isError(json, true)) {

            String result = getDataString(json);
            setHandler(new ShakeAroundResult(true, JSON.parseObject(result, TaskWinRecord.class)));
        } else {
            setHandler(new ShakeAroundResult(false));
        }

    }


    @Override
    protected boolean onBeforeSend() {
        // An empty device list shows a toast and returns true rather than the superclass's answer.
        // ScanBeaconRequest and TaskSubmitRequest make the same check.
        if (BeaconScanner.getInstance().getDevices().size() == 0) {
            ToastHelper.show("没有感应到beacon设备~");
            return true;
        }
        return super.onBeforeSend();
    }
}
