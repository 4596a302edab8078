/*
 * GET request for one prop. The request sends no parameters, and the reply becomes a
 * PropDetailResult.
 */
package com.taldavio.p2n.xunbao.treasure.request;

import java.util.HashMap;

import org.json.JSONObject;

import com.taldavio.p2n.frame.http.ApiUrls;
import com.taldavio.p2n.frame.http.GetRequest;
import com.taldavio.p2n.xunbao._common.entity.ToolsItem;

/**
 * 道具详情请求
 */
public class PropDetailRequest extends GetRequest {

    private String path;

    public PropDetailRequest(Object tag, String path) {
        super(tag, ApiUrls.getToolUrl);
        this.path = path;
    }

    @Override
    protected void fillParams(HashMap<String, Object> params) {

    }

    @Override
    protected void onResponse(JSONObject json) {
        // Only a non-error reply is parsed by fastjson into a ToolsItem and handed on. An error
        // produces no result.
        if (!isError(json, true))
            setHandler(new PropDetailResult(true, com.alibaba.fastjson.JSON.parseObject(getDataString(json), ToolsItem.class)));
    }

    @Override
    public String getUrl() {
        // path follows the tool URL directly, with nothing added between them.
        return super.getUrl() + path;
    }
}
