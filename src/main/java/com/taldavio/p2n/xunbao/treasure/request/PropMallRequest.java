/*
 * Loads pages of ToolsItem from the tools query endpoint.
 */
package com.taldavio.p2n.xunbao.treasure.request;

import java.util.List;

import org.json.JSONObject;

import com.taldavio.p2n.frame.http.ApiUrls;
import com.taldavio.p2n.frame.paging.PagedListLoader;
import com.taldavio.p2n.xunbao._common.entity.ToolsItem;

/**
 * 道具商城的列表请求
 */
public class PropMallRequest extends PagedListLoader<ToolsItem> {
    public PropMallRequest(Object tag) {
        super(tag, ApiUrls.queryToolsUrl);
    }

    /**
     * Overwrites the inherited pageSize with the caller's value. The one-argument constructor
     * keeps the loader's default.
     */
    public PropMallRequest(Object tag, int pageSize) {
        super(tag, ApiUrls.queryToolsUrl);
        this.pageSize = pageSize;
    }

    @Override
    public void parseData(JSONObject json, List<ToolsItem> list) {
        parseDataList(json, list, ToolsItem.class);
    }
}
