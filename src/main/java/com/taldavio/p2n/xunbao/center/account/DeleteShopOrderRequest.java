/*
 * Deletes a shop order by appending its id directly to the delete URL. No parameters are sent and
 * no result event is set here.
 */
package com.taldavio.p2n.xunbao.center.account;

import com.taldavio.p2n.frame.http.ApiUrls;
import com.taldavio.p2n.frame.http.JsonRequest;

import java.util.HashMap;

public class DeleteShopOrderRequest extends JsonRequest {

    private String id;

    public DeleteShopOrderRequest(Object context, String id) {
        super(context, ApiUrls.deleteShopOrderUrl);
        this.id = id;
    }

    @Override
    protected void fillParams(HashMap<String, Object> params) {
    }

    @Override
    public String getUrl() {
        return super.getUrl() + id;
    }
}
