/*
 * Sends a password change for the logged-in account, which is identified by the user id and phone
 * taken from AccountManager. Both passwords go through the same two steps, MD5 then Base64, before
 * they are put in the parameters. A successful reply sets a BusEvent(true), while an error reply
 * returns without one.
 */
package com.taldavio.p2n.xunbao.center.account;

import com.taldavio.p2n.frame.http.ApiUrls;
import com.taldavio.p2n.frame.http.BusEvent;
import com.taldavio.p2n.frame.http.JsonRequest;
import com.taldavio.p2n.frame.codec.Base64Encoder;
import com.taldavio.p2n.frame.codec.Md5Encoder;
import com.taldavio.p2n.xunbao._helper.AccountInfo;
import com.taldavio.p2n.xunbao._helper.AccountManager;

import java.util.HashMap;

import org.json.JSONObject;

public class ChangePasswordRequest extends JsonRequest {

    private String newPassword;
    private String oldPassword;

    public ChangePasswordRequest(Object context, String oldPassword, String newPassword) {
        super(context, ApiUrls.updatePwdByIdAndPwdUrl);
        this.newPassword = newPassword;
        this.oldPassword = oldPassword;
        setShowLoading(true);
    }

    @Override protected void fillParams(HashMap<String, Object> params) {
        AccountInfo account = AccountManager.getInstance().getAccount();
        params.put("id", account.getUserId());
        params.put("mobile", account.getPhone());
        // The Base64 step encodes the bytes of the MD5 result string, not a raw digest. The login,
        // register and reset requests use the same encoding.
        String pwd = Md5Encoder.encode32(oldPassword);
        pwd = Base64Encoder.encode(pwd.getBytes());
        params.put("oldPassword", pwd);
        pwd = Md5Encoder.encode32(newPassword);
        pwd = Base64Encoder.encode(pwd.getBytes());
        params.put("newPassword", pwd);
    }

    @Override protected void onSuccess(JSONObject json) {
        if (isError(json, true)) return;
        setHandler(new BusEvent(true));
    }
}
