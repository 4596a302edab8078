package com.taldavio.p2n.frame.http;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 带文件参数的请求
 */
public abstract class CachedRequest extends HttpRequest {

    private String cacheKey;
    private File cacheFile;

    public CachedRequest(Object tag, String url) {
        super(tag, url);
    }

    public CachedRequest setCache(String cacheKey, File cacheFile) {
        this.cacheKey = cacheKey;
        this.cacheFile = cacheFile;
        return this;
    }

    String getCacheKey() {
        return cacheKey;
    }

    File getCacheFile() {
        return cacheFile;
    }

    HashMap<String, Object> toCacheMap() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>(5, 0.75f, true);
        fillParams(params);
        return params;
    }
}
