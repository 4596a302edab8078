/*
 * Submits a user task by id, together with the scanned beacons, the user id and an optional
 * used-tool id, and parses the reply into ShakeGoods. Each outcome is posted as a TaskSubmitResult
 * that references this request, so a subscriber can match the result to the submission that
 * produced it. When no beacon device has been scanned, onBeforeSend shows a toast and returns
 * true.
 */
package com.taldavio.p2n.xunbao.shake.request;

import com.alibaba.fastjson.JSON;
import com.taldavio.p2n.frame.http.ApiUrls;
import com.taldavio.p2n.frame.http.ErrorMessage;
import com.taldavio.p2n.frame.http.JsonRequest;
import com.taldavio.p2n.frame.util.ToastHelper;
import com.taldavio.p2n.xunbao._common.entity.ShakeGoods;
import com.taldavio.p2n.xunbao._helper.AccountManager;
import com.taldavio.p2n.xunbao._helper.beacon.BeaconScanner;

import java.util.HashMap;

import org.json.JSONObject;

public class TaskSubmitRequest extends JsonRequest {

    public TaskSubmitRequest(Object tag, String userTaskId) {
        super(tag, ApiUrls.luckDrawTaskUrl);
        this.userTaskId = userTaskId;
    }

    //用户使用道具后得到的回执
    private String userToolsId;

    public TaskSubmitRequest setUserToolsId(String userToolsId) {
        this.userToolsId = userToolsId;
        return this;
    }

    private String userTaskId;


    @Override
    protected void showErrorMessage(ErrorMessage error) {
        super.showErrorMessage(error);
        // Passing this ties the error result back to the failing submission through
        // TaskSubmitResult.owner.
        setHandler(new TaskSubmitResult(this, false));
    }

    @Override
    protected void fillParams(HashMap<String, Object> params) {
        BeaconScanner.putDevices(params);
        AccountManager.putUserId(params);
        params.put("userTaskId", userTaskId);
        // Adds userToolsId, and shows the tool toast, only when setUserToolsId was given a
        // non-null value.
        UseToolRequest.putUserToolsId(params, userToolsId);
    }

    @Override
    protected void onSuccess(JSONObject json) {
        if (isError(json, true)) {
            setHandler(new TaskSubmitResult(this, false));
        } else {
            String data = getDataString(json);
            ShakeGoods result = JSON.parseObject(data, ShakeGoods.class);
            setHandler(new TaskSubmitResult(this, true, result));
        }
    }


    @Override
    protected boolean onBeforeSend() {
        if (BeaconScanner.getInstance().getDevices().size() == 0) {
            ToastHelper.show("没有感应到beacon设备~");
            return true;
        }
        return super.onBeforeSend();
    }
}
