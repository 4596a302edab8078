/*
 * GET request for areas, sent to the biz-area URL with suffix appended. No query parameters are
 * added.
 */
package com.taldavio.p2n.xunbao.treasure.request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import com.taldavio.p2n.frame.http.ApiUrls;
import com.taldavio.p2n.frame.http.GetRequest;
import com.taldavio.p2n.frame.paging.PagedListLoader;
import com.taldavio.p2n.xunbao._common.entity.QueryArea;

/**
 * 地址查询的请求实现
 */
public class QueryAreaRequest extends GetRequest {

    private String suffix = "";

    public QueryAreaRequest(Object tag, String suffix) {
        super(tag, ApiUrls.queryBizAreaUrl);
        this.suffix = suffix;
    }

    @Override
    protected void fillParams(HashMap<String, Object> params) {

    }

    @Override
    protected void onSuccess(JSONObject json) {
        // Both outcomes produce an event here. A success carries the parsed QueryArea list, and a
        // failure is QueryAreaResult(false) with no list. The list is parsed with
        // PagedListLoader's static helper, although this request is not paged.
        if (!checkError(json, true, true)) {
            List<QueryArea> areas = new ArrayList<>();
            PagedListLoader.parseDataList(json, areas, QueryArea.class);
            setHandler(new QueryAreaResult(true, areas));
        }else {
            setHandler(new QueryAreaResult(false));
        }
    }

    @Override
    public String getUrl() {
        return super.getUrl()+suffix;
    }
}
