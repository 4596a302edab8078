/*
 * Pages through an activity list, optionally narrowed to one business group or one shop store, and
 * parses each page into ActivityInfo objects with the base loader's list parser. Only non-null
 * filters are sent, on top of the base paging fields.
 */
package com.taldavio.p2n.xunbao.shop.request;

import com.taldavio.p2n.frame.http.ApiUrls;
import com.taldavio.p2n.frame.paging.PagedListLoader;
import com.taldavio.p2n.xunbao._common.entity.ActivityInfo;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class ActivityListRequest extends PagedListLoader<ActivityInfo> {
    public ActivityListRequest(Object reqObj) {
        super(reqObj, ApiUrls.activityListUrl);
    }

    public ActivityListRequest(Object reqObj, int pageSize, String groupId) {
        super(reqObj, ApiUrls.activityListUrl);
        this.groupId = groupId;
        this.pageSize = pageSize;
    }

    /**
     * The type selects which filter the id fills: 0 sets groupId, 1 sets shopStoreId, and any
     * other value sets neither, leaving the request unfiltered. For example (obj, 20, 1, "s1")
     * sends shopStoreId=s1 with a page size of 20.
     */
    public ActivityListRequest(Object reqObj, int pageSize, int type, String id) {
        super(reqObj, ApiUrls.activityListUrl);
        if (type == 0) {
            this.groupId = id;
        } else if (type == 1) {
            this.shopStoreId = id;
        }
        this.pageSize = pageSize;
    }
    private String groupId;
    private String shopStoreId;

    @Override
    protected void fillParams(HashMap<String, Object> param) {
        super.fillParams(param);
        if (groupId != null) {
            param.put("groupId", groupId);
        }
        if (shopStoreId != null) {
            param.put("shopStoreId", shopStoreId);
        }
    }

    @Override
    public void parseData(JSONObject res, List<ActivityInfo> items) {
        parseDataList(res, items, ActivityInfo.class);
    }
}
