/*
 * Deletes a favorite by appending its id to the delete URL and sending no parameters. It sets a
 * DeleteFavoriteEvent: true after the base onSuccess runs, or false after the error message is
 * shown.
 */
package com.taldavio.p2n.xunbao.center.account;

import com.taldavio.p2n.frame.http.ApiUrls;
import com.taldavio.p2n.frame.http.ErrorMessage;
import com.taldavio.p2n.frame.http.JsonRequest;

import java.util.HashMap;

import org.json.JSONObject;

public class DeleteFavoriteRequest extends JsonRequest {

    private String id;

    public DeleteFavoriteRequest(Object context, String id) {
        super(context, ApiUrls.deleteFavoriteUrl);
        this.id = id;
    }

    @Override
    protected void showErrorMessage(ErrorMessage err) {
        super.showErrorMessage(err);
        setHandler(new DeleteFavoriteEvent(false));
    }

    @Override
    protected void fillParams(HashMap<String, Object> params) {
    }

    @Override
    protected void onSuccess(JSONObject json) {
        super.onSuccess(json);
        setHandler(new DeleteFavoriteEvent(true));
    }

    @Override
    public String getUrl() {
        // The id is concatenated as is, with no separator or encoding added here.
        return super.getUrl() + id;
    }
}
