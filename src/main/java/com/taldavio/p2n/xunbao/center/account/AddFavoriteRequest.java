/*
 * Posts an add-favorite call for an id and type together with the user id. It reports the outcome
 * as a FollowResultEvent: true after onSuccess, and false after an error message is shown. Before
 * sending, it returns true whenever openLoginIfLoggedOut does, and skips the base check in that
 * case.
 */
package com.taldavio.p2n.xunbao.center.account;

import com.taldavio.p2n.frame.http.ApiUrls;
import com.taldavio.p2n.frame.http.ErrorMessage;
import com.taldavio.p2n.frame.http.JsonRequest;
import com.taldavio.p2n.xunbao._helper.AccountManager;

import java.util.HashMap;

import org.json.JSONObject;

public class AddFavoriteRequest extends JsonRequest {

    private String fid;
    private int type;

    public AddFavoriteRequest(Object context, String fid, int type) {
        super(context, ApiUrls.addFavoriteUrl);
        this.fid = fid;
        this.type = type;
    }

    @Override protected void showErrorMessage(ErrorMessage err) {
        // The base message is shown first, then a failed event is set, so listeners still get a
        // result.
        super.showErrorMessage(err);
        setHandler(new FollowResultEvent(false));
    }

    @Override protected void fillParams(HashMap<String, Object> params) {
        AccountManager.putUserId(params);
        params.put("fid", fid);
        params.put("type", type);
    }

    @Override protected void onSuccess(JSONObject json) {
        setHandler(new FollowResultEvent(true));
    }

    @Override protected boolean onBeforeSend() {
        if (openLoginIfLoggedOut()) return true;
        return super.onBeforeSend();
    }

}
