package com.taldavio.p2n.frame.http;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Request sent as a GET by RequestSender.sendGet: its parameters go into the URL's query.
 */
public abstract class GetRequest extends JsonRequest {

    public GetRequest(Object tag, String url) {
        super(tag, url);
    }

    protected String buildUrl() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        fillParams(params);
        Uri.Builder builder = Uri.parse(getUrl()).buildUpon();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            // Parameters are appended in fill order; each key and value is percent-encoded, and a
            // null value is sent as the text "null".
            builder.appendQueryParameter(param.getKey(), String.valueOf(param.getValue()));
        }
        return builder.build().toString();
    }
}
