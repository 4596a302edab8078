package com.common.json;

import com.google.gson.Gson;

/**
 * Stand-in for the unpublished in-house helper com.common.json.GsonUtil: parses JSON with the
 * served Gson.
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
