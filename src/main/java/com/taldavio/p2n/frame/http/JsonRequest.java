/*
 * Sends request parameters as a JSON object body. fillParams supplies the entries, encodeJson
 * writes them in map order and keeps the text in jsonBody, and RequestSender posts the returned
 * string.
 */
package com.taldavio.p2n.frame.http;

import com.taldavio.p2n.frame.util.Logger;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONStringer;

/**
 * 请求参数以 JSON 提交
 */

public abstract class JsonRequest extends HttpRequest {

    /**
     * Holds the body from the most recent successful encoding; transient keeps it out of Java
     * serialization.
     */
    transient String jsonBody;

    public JsonRequest(Object tag, String url) {
        super(tag, url);
    }
    /**
     * Each entry becomes a key and value in a single flat object; JSONStringer raises
     * JSONException for values it cannot write.
     */
    private String encodeJson(LinkedHashMap<String, Object> params) throws JSONException {
        JSONStringer jsonObj = new JSONStringer();
        jsonObj.object();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            jsonObj.key(param.getKey()).value(param.getValue());
        }
        jsonBody = jsonObj.endObject().toString();
        return jsonBody;
    }

    String buildParams() {
        String params = "";
        // The third argument turns on access order, so reading an entry moves it to the end: if
        // fillParams puts a, then b, then calls get on a, the body lists b before a. Capacity 5
        // and load factor 0.75 are only the starting size.
        LinkedHashMap<String, Object> paramMap = new LinkedHashMap<>(5, 0.75f, true);
        //填充参数信息
        fillParams(paramMap);
        try {
            params = encodeJson(paramMap);
        } catch (JSONException e) {
            Logger.info("HPRequest", "error " + " HPRequest.getParam()" + e);
            e.printStackTrace();
        }
        return params;
    }
}
