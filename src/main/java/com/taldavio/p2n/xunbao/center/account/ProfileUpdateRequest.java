/*
 * Updates the current user's nickname, sex number or both; callers set these through chainable
 * setters before sending. Only the fields that were set are sent. After a reply that passes
 * checkError, the same fields are copied into the stored account, which is then saved.
 */
package com.taldavio.p2n.xunbao.center.account;

import com.taldavio.p2n.frame.lifecycle.LifeCycleRegistry;
import com.taldavio.p2n.frame.http.ApiUrls;
import com.taldavio.p2n.frame.http.JsonRequest;
import com.taldavio.p2n.xunbao._helper.AccountManager;
import com.taldavio.p2n.xunbao.listener.UserEvent;

import java.util.HashMap;

import org.json.JSONObject;

public class ProfileUpdateRequest extends JsonRequest {

    private String nickname;
    /**
     * A value of -1 marks the sex number as not set, just as null does for nickname. These markers
     * decide both what is sent and what is applied locally.
     */
    private int sexNo = -1;

    public ProfileUpdateRequest(Object context) {
        super(context, ApiUrls.updateInfoForAppUrl);
    }

    public ProfileUpdateRequest setSexNo(int sexNo) {
        this.sexNo = sexNo;
        return this;
    }

    public ProfileUpdateRequest setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    @Override protected void fillParams(HashMap<String, Object> params) {
        params.put("id", AccountManager.getInstance().getAccount().getUserId());
        if (nickname != null) params.put("nickname", nickname);
        if (sexNo != -1) params.put("sexNo", sexNo);
    }

    @Override protected void onResponse(JSONObject json) {
        if (checkError(json, true, false)) return;
        if (nickname != null) {
            AccountManager.getInstance().getAccount().setNickName(nickname);
            // A UserEvent is dispatched only for a nickname change. A sex-only update saves the
            // account without dispatching one.
            LifeCycleRegistry.dispatch(new UserEvent(true));
        }
        if (sexNo != -1) AccountManager.getInstance().getAccount().setGender(sexNo);
        AccountManager.getInstance().saveAccount();
    }


}
