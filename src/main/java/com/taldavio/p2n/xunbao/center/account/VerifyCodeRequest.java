/*
 * Checks an SMS code against a mobile number and sets a VerifyCodeSuccessEvent(true) on a reply
 * without error.
 */
package com.taldavio.p2n.xunbao.center.account;

import com.taldavio.p2n.frame.http.ApiUrls;
import com.taldavio.p2n.frame.http.JsonRequest;

import java.util.HashMap;

import org.json.JSONObject;

public class VerifyCodeRequest extends JsonRequest {

    private String mobile;
    private String code;

    public VerifyCodeRequest(Object context, String mobile, String code) {
        super(context, ApiUrls.validateCodeUrl);
        this.mobile = mobile;
        this.code = code;
    }

    @Override
    protected void fillParams(HashMap<String, Object> params) {
        params.put("mobile", mobile);
        params.put("code", code);
    }

    @Override
    protected void onSuccess(JSONObject json) {
        // An error reply returns without any event, so listeners are only told about success.
        if (isError(json, true)) return;
        setHandler(new VerifyCodeSuccessEvent(true));
    }
}
