package com.taldavio.p2n.frame.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Chainable put methods; a JSONException is printed and that entry is skipped.
 */
public class JsonBuilder extends JSONObject {

    public JsonBuilder putInt(String key, int value) {
        try {
            super.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public JsonBuilder putObject(String key, Object value) {
        try {
            super.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }
}
