/*
 * Registers an account from an SMS code, nickname, mobile number and password. As in the login
 * request, the password is sent as Base64 of its MD5 string. On a reply without error, it saves
 * the returned id with the plain password via LoginChecker and then sets a
 * RegisterSuccessEvent(true).
 */
package com.taldavio.p2n.xunbao.center.account;

import com.taldavio.p2n.frame.http.ApiUrls;
import com.taldavio.p2n.frame.http.JsonRequest;
import com.taldavio.p2n.frame.codec.Base64Encoder;
import com.taldavio.p2n.frame.codec.Md5Encoder;
import com.taldavio.p2n.xunbao._common.LoginChecker;

import java.util.HashMap;

import org.json.JSONObject;

public class RegisterRequest extends JsonRequest {
    private String code;
    private String mobile;
    private String nickname;
    private String password;

    public RegisterRequest(Object context, String code, String nickname, String mobile, String password) {
        super(context, ApiUrls.registerAppUrl);
        this.code = code;
        this.mobile = mobile;
        this.nickname = nickname;
        this.password = password;
        setShowLoading(true);
    }

    @Override protected void fillParams(HashMap<String, Object> params) {
        params.put("code", code);
        String pwd = Md5Encoder.encode32(password);
        pwd = Base64Encoder.encode(pwd.getBytes());
        params.put("password", pwd);
        params.put("mobile", mobile);
        params.put("nickname", nickname);
        params.put("registerSrc", 1); // 注册渠道标识
    }

    @Override protected void onSuccess(JSONObject json) {
        // An error reply returns here, so no event is set and no login is saved.
        if (isError(json, true)) return;
        JSONObject data = getDataObject(json);
        LoginChecker.saveLogin(data.optString("id"), password);
        setHandler(new RegisterSuccessEvent(true));

    }
}
