/*
 * Sends the nearby beacon devices, the app id and, for a logged-in user, the user id, and reads
 * back a list of TaskWinRecord entries. Every outcome is delivered as a BeaconListResult. Before
 * sending, onBeforeSend checks the scanner's device list. When that list is empty it shows a toast
 * and returns true instead of the superclass's answer.
 */
package com.taldavio.p2n.xunbao.shake.request;

import com.alibaba.fastjson.JSON;
import com.taldavio.p2n.frame.app.DeviceInfo;
import com.taldavio.p2n.frame.http.ApiUrls;
import com.taldavio.p2n.frame.http.ErrorMessage;
import com.taldavio.p2n.frame.http.JsonRequest;
import com.taldavio.p2n.frame.util.ToastHelper;
import com.taldavio.p2n.xunbao._common.entity.TaskWinRecord;
import com.taldavio.p2n.xunbao._helper.AccountManager;
import com.taldavio.p2n.xunbao._helper.beacon.BeaconScanner;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ScanBeaconRequest extends JsonRequest {

    public ScanBeaconRequest(Object tag) {
        super(tag, ApiUrls.luckDrawTurntableUrl);
    }

    @Override
    protected void showErrorMessage(ErrorMessage error) {
        super.showErrorMessage(error);
        setHandler(new BeaconListResult(false));
    }

    @Override
    protected void fillParams(HashMap<String, Object> params) {
        BeaconScanner.putDevices(params); // beacon
        // The other requests here call AccountManager.putUserId, but this one adds userId only for
        // a logged-in user. An anonymous scan therefore builds its parameters without it.
        if (AccountManager.getInstance().isLoggedIn()) {
            params.put("userId", AccountManager.getInstance().getUserId());
        }
        params.put("appId", DeviceInfo.getAppId());
    }

    @Override
    protected void onSuccess(JSONObject json) {
        // When isError(json, true) is false, the data array is read and converted to a
        // TaskWinRecord list; otherwise a failed result is posted.
        if (!isError(json, true)) {
            JSONArray jsonArray = getDataArray(json);
            // The array is turned back into text because JSON.parseArray takes a string. An empty
            // data array gives an empty list.
            List<TaskWinRecord> shakeGoods = JSON.parseArray(jsonArray.toString(), TaskWinRecord.class);
            setHandler(new BeaconListResult(true, shakeGoods));
        } else {
            setHandler(new BeaconListResult(false));
        }

    }

    @Override
    protected boolean onBeforeSend() {
        if (BeaconScanner.getInstance().getDevices().size() == 0) {
            ToastHelper.show("没有扫描到beacon");
            return true;
        }
        return super.onBeforeSend();
    }
}
