/*
 * Uploads a file to the head-image endpoint. When the reply carries a bigImg value, it stores that
 * value as the account avatar, saves the account and dispatches a UserEvent(true). An error reply
 * or an empty bigImg changes nothing.
 */
package com.taldavio.p2n.xunbao.center.account;

import android.text.TextUtils;

import com.taldavio.p2n.frame.lifecycle.LifeCycleRegistry;
import com.taldavio.p2n.frame.http.ApiUrls;
import com.taldavio.p2n.frame.http.FileUploadRequest;
import com.taldavio.p2n.xunbao._helper.AccountManager;
import com.taldavio.p2n.xunbao.listener.UserEvent;

import java.util.HashMap;

import org.json.JSONObject;

public class AvatarUpdateRequest extends FileUploadRequest {
    public AvatarUpdateRequest(Object context) {
        super(context, ApiUrls.uploadHeadUrl);
    }

    @Override protected void fillParams(HashMap<String, Object> params) {
        params.put("memId", AccountManager.getInstance().getUserId());
        params.put("resultType", "1");
    }

    @Override protected void onResponse(JSONObject json) {
        if (isError(json, true)) return;
        JSONObject data = getDataObject(json);
        String bigImg = data.optString("bigImg");
        // An empty or missing bigImg ends here, so the saved avatar stays unchanged and no event
        // is sent.
        if (TextUtils.isEmpty(bigImg)) return;
        AccountManager.getInstance().getAccount().setAvatar(bigImg);
        AccountManager.getInstance().saveAccount();
        LifeCycleRegistry.dispatch(new UserEvent(true));
    }
}
