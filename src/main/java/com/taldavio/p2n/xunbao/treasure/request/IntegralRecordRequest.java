/*
 * Reports an integral change for the current user, then uses the reply to update the stored
 * account level.
 */
package com.taldavio.p2n.xunbao.treasure.request;

import java.util.HashMap;

import org.json.JSONObject;

import com.taldavio.p2n.frame.http.ApiUrls;
import com.taldavio.p2n.frame.http.JsonRequest;
import com.taldavio.p2n.xunbao._helper.AccountManager;
import com.taldavio.p2n.xunbao._helper.integral.IntegralTaskInfo;

/**
 * Delegate request to save record
 */
public class IntegralRecordRequest extends JsonRequest {

    private String content;
    private int currIntegral;
    private int type;

    public IntegralRecordRequest(Object tag, IntegralTaskInfo taskInfo, int type) {
        super(tag, ApiUrls.addUserIntegralUrl);
        // content and currIntegral are copied out of taskInfo here, so later changes to taskInfo
        // do not alter this request.
        content = taskInfo.getContent();
        currIntegral = taskInfo.getCurrIntegral();
        this.type = type;
    }

    @Override
    protected void fillParams(HashMap<String, Object> params) {
        AccountManager.putUserId(params);
        params.put("content", content);
        params.put("currIntegral", currIntegral);
        params.put("type", type);
    }

    @Override
    protected void onSuccess(JSONObject json) {
        // optInt gives 0 when sum is missing or not a number, and 0 leaves the account alone. A
        // reply such as {"sum":5} sets the level to 5 and saves the account.
        int sum = json.optInt("sum");
        if (sum != 0) {
            AccountManager.getInstance().getAccount().setLevel(sum);
            AccountManager.getInstance().saveAccount();
        }
    }
}
