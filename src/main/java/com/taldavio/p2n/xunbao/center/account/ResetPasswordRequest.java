/*
 * Resets the password for a mobile number, sending the new password as Base64 of its MD5 string.
 */
package com.taldavio.p2n.xunbao.center.account;

import com.taldavio.p2n.frame.http.ApiUrls;
import com.taldavio.p2n.frame.http.JsonRequest;
import com.taldavio.p2n.frame.codec.Base64Encoder;
import com.taldavio.p2n.frame.codec.Md5Encoder;

import java.util.HashMap;

import org.json.JSONObject;

public class ResetPasswordRequest  extends JsonRequest {

    private String mobile;
    private String password;


    public ResetPasswordRequest(Object context, String mobile, String password) {
        super(context, ApiUrls.updatePwdByMobileUrl);
        this.mobile = mobile;
        this.password = password;
        setShowLoading(true);
    }

    @Override
    protected void fillParams(HashMap<String, Object> params) {
        params.put("mobile", mobile);
        String pwd = Md5Encoder.encode32(password);
        pwd = Base64Encoder.encode(pwd.getBytes());
        params.put("password", pwd);
    }

    @Override
    protected void onSuccess(JSONObject json) {
        // Unlike most requests here, this one always sets an event. Success is simply the negation
        // of hasError, so an error reply yields false rather than no event.
        setHandler(new ResetPasswordEvent(!hasError(json)));
    }
}
