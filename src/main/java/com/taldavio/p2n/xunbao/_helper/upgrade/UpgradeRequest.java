/*
 * Posts to the app-version endpoint and turns a successful JSON answer into an UpgradeResult
 * carrying the parsed AppVersion. The tag passed to the constructor travels with the request.
 */
package com.taldavio.p2n.xunbao._helper.upgrade;

import com.taldavio.p2n.frame.http.ApiUrls;
import com.taldavio.p2n.frame.http.JsonRequest;
import com.taldavio.p2n.frame.util.Logger;
import com.taldavio.p2n.xunbao._common.entity.AppVersion;

import java.util.HashMap;

import org.json.JSONObject;

public class UpgradeRequest extends JsonRequest {

    public UpgradeRequest(Object tag) {
        super(tag, ApiUrls.androidAppUrl);
    }

    @Override
    protected void onSuccess(JSONObject jsonObject) {
        Logger.debug("HttpUpgrade", (Object) ("object = " + jsonObject));
        // A result is posted only when checkError returns false and a "data" field is present;
        // otherwise nothing is posted.
        if (!checkError(jsonObject, true, false) && jsonObject.opt("data") != null) {
            String data = getDataString(jsonObject);
            // The data string is parsed with fastjson into an AppVersion.
            AppVersion versionInfo = com.alibaba.fastjson.JSON.parseObject(data, AppVersion.class);
            // The result always carries success true; failed answers produce no result at all.
            setHandler(new UpgradeResult(true, versionInfo));
        }
    }

    /**
     * No parameters are added here.
     */
    @Override
    protected void fillParams(HashMap<String, Object> map) {

    }
}
