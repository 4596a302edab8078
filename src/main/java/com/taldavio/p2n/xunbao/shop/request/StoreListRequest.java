/*
 * Pages through stores near the device with optional filters for business group, category,
 * keyword, sort order and recommended-only. Location fields are always sent, and each other filter
 * only when set. parseData reads the data array itself and maps each element to StoreInfo with
 * Gson.
 */
package com.taldavio.p2n.xunbao.shop.request;

import com.taldavio.p2n.frame.http.ApiUrls;
import com.taldavio.p2n.frame.paging.PagedListLoader;
import com.taldavio.p2n.frame.location.LocationManager;
import com.taldavio.p2n.xunbao._common.entity.StoreInfo;
import com.common.json.GsonUtil;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class StoreListRequest extends PagedListLoader<StoreInfo> {
    public StoreListRequest(Object reqObj) {
        super(reqObj, ApiUrls.queryStoreUrl);
    }

    /**
     * Sort keys for orderBy. Index 0 is null, so choosing it sends no orderBy parameter at all;
     * SORT_OPTIONS[3], for example, sends orderBy=DISTANCE.
     */
    public static final String[] SORT_OPTIONS = {
            null, "ADD_TIME", "FAVORITE_COUNT", "DISTANCE"
    };

    private String bizGroupId;   // 商业街ID
    private String categoryId;   // 指定搜索商户的经营类型ID
    private String content;      // 关键字
    private String orderBy;      // 排序规则
    private boolean recommendOnly;

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setRecommendOnly(boolean recommendOnly) {
        this.recommendOnly = recommendOnly;
    }

    @Override
    protected void fillParams(HashMap<String, Object> param) {
        super.fillParams(param);
        LocationManager.putLocationParams(param);

        if (recommendOnly)
            param.put("isCommend", true);

        if (bizGroupId != null)
            param.put("bizGroupId", bizGroupId);

        if (content != null)
            param.put("content", content);

        if (orderBy != null)
            param.put("orderBy", orderBy);

        if (categoryId != null)
            param.put("categoryId", categoryId);
    }

    @Override
    public void parseData(JSONObject res, List<StoreInfo> items) {
        JSONArray data = res.optJSONArray("data");
        // A missing or empty data array adds nothing, leaving the given list unchanged.
        if (data == null || data.length() == 0) return ;

        // Items are appended to the list passed in, so entries already there are kept.
        for (int i = 0; i <data.length(); i++) {
            JSONObject o = data.optJSONObject(i);
            StoreInfo item = GsonUtil.fromJson(o.toString(), StoreInfo.class);
            items.add(item);
        }
    }

    public void setBizGroupId(String bizGroupId) {
        this.bizGroupId = bizGroupId;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
