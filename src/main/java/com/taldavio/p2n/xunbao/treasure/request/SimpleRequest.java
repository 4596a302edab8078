/*
 * GET request to the class query URL with no parameters and no response handling of its own beyond
 * GetRequest.
 */
package com.taldavio.p2n.xunbao.treasure.request;

import java.util.HashMap;

import com.taldavio.p2n.frame.http.ApiUrls;
import com.taldavio.p2n.frame.http.GetRequest;

public class SimpleRequest extends GetRequest {

    public SimpleRequest(Object tag) {
        super(tag, ApiUrls.queryClassUrl);
    }

    @Override
    protected void fillParams(HashMap<String, Object> params) {}
}
