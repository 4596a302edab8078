/*
 * Logs in with a mobile number and password. The password is sent as Base64 of its MD5 string,
 * together with fixed machine and system flag values. On a reply without error, it stores the
 * returned id and the plain password through LoginChecker.saveLogin and sets a
 * LoginSuccessEvent(true); an error reply sets no event.
 */
package com.taldavio.p2n.xunbao.center.account;

import com.taldavio.p2n.frame.http.ApiUrls;
import com.taldavio.p2n.frame.http.JsonRequest;
import com.taldavio.p2n.frame.codec.Base64Encoder;
import com.taldavio.p2n.frame.codec.Md5Encoder;
import com.taldavio.p2n.xunbao._common.LoginChecker;

import java.util.HashMap;

import org.json.JSONObject;

public class LoginRequest extends JsonRequest {

    private Object context;
    private String mobile;
    private String password;

    public LoginRequest(Object context, String mobile, String password) {
        super(context, ApiUrls.loginUrl);
        this.context = context;
        this.mobile = mobile;
        this.password = password;
        setShowLoading(true);
    }

    @Override protected void fillParams(HashMap<String, Object> params) {
        params.put("mobile", mobile);
        params.put("machineToken", "0212a756417");
        params.put("systemFlag", "1");
        String pwd = Md5Encoder.encode32(password);
        pwd = Base64Encoder.encode(pwd.getBytes());
        params.put("password", pwd);
    }

    @Override protected void onSuccess(JSONObject json) {
        if (isError(json, true)) return;
        JSONObject data = getDataObject(json);
        // saveLogin receives the plain password, not the encoded form that was sent to the server.
        LoginChecker.saveLogin(data.optString("id"), password);
        setHandler(new LoginSuccessEvent(true));
    }
}
