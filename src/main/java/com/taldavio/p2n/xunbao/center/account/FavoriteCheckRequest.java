/*
 * Asks whether a goods item is a favorite of the current user and reports the answer as a
 * FavoriteCheckEvent. An error, a shown message or empty data yields the false form. A non-empty
 * data string yields the true form carrying that string.
 */
package com.taldavio.p2n.xunbao.center.account;

import android.text.TextUtils;

import com.taldavio.p2n.frame.http.ApiUrls;
import com.taldavio.p2n.frame.http.ErrorMessage;
import com.taldavio.p2n.frame.http.JsonRequest;
import com.taldavio.p2n.xunbao._helper.AccountManager;

import java.util.HashMap;

import org.json.JSONObject;

public class FavoriteCheckRequest extends JsonRequest {

    private String goodsId;

    public FavoriteCheckRequest(Object context, String goodsId) {
        super(context, ApiUrls.isFavoriteUrl);
        this.goodsId = goodsId;
    }

    @Override protected void showErrorMessage(ErrorMessage err) {
        super.showErrorMessage(err);
        setHandler(new FavoriteCheckEvent(false));
    }

    @Override protected void fillParams(HashMap<String, Object> params) {
        AccountManager.putUserId(params);
        params.put("goodsId", goodsId);
    }

    @Override protected void onSuccess(JSONObject json) {
        if (isError(json, true)) {
            setHandler(new FavoriteCheckEvent(false));
            return;
        }
        // optString returns an empty string when data is absent, so a missing key and an empty
        // value both land in the false branch.
        String data = json.optString("data");
        if (TextUtils.isEmpty(data)) {
            setHandler(new FavoriteCheckEvent(false));
            return;
        }
        setHandler(new FavoriteCheckEvent(true, data));
    }

    @Override protected boolean onBeforeSend() {
        // Returns true when the user is not logged in and false otherwise. Unlike
        // AddFavoriteRequest, it never consults the base onBeforeSend.
        return !AccountManager.getInstance().isLoggedIn();
    }
}
