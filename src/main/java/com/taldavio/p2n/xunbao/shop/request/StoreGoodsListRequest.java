/*
 * Pages through goods near the device, parsed into GoodsInfo2, with optional filters for business
 * group, store, keyword and sort order. Location fields are always added; every other filter is
 * sent only when set, and isCommend only when true.
 */
package com.taldavio.p2n.xunbao.shop.request;

import com.taldavio.p2n.frame.http.ApiUrls;
import com.taldavio.p2n.frame.paging.PagedListLoader;
import com.taldavio.p2n.frame.location.LocationManager;
import com.taldavio.p2n.xunbao._common.entity.GoodsInfo2;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class StoreGoodsListRequest extends PagedListLoader<GoodsInfo2> {
    public StoreGoodsListRequest(Object reqObj) {
        super(reqObj, ApiUrls.queryGoodsUrl);
    }

    public StoreGoodsListRequest(Object reqObj, String groupId) {
        super(reqObj, ApiUrls.queryGoodsUrl);
        this.bizGroupId = groupId;
    }

    /**
     * The type picks the field the ID fills: 0 sets bizGroupId, 1 sets storeId, and anything else
     * leaves both null.
     */
    public StoreGoodsListRequest(Object reqObj, int type, String groupId) {
        super(reqObj, ApiUrls.queryGoodsUrl);
        if (type == 0) {
            this.bizGroupId = groupId;
        } else if (type == 1) {
            this.storeId = groupId;
        }
    }
    private boolean isCommend = true;
    private String bizGroupId;    // 商业街ID
    private String storeId;       // 店铺ID
    private String orderBy;       // 排序规则
    private String content;

    public void setIsCommend(boolean isCommend) {
        this.isCommend = isCommend;
    }

    /**
     * Choosing a sort turns the recommended filter off, so the next fillParams omits isCommend;
     * calling setIsCommend(true) afterwards sends it alongside orderBy.
     */
    public void setOrderBy(String orderBy) {
        this.isCommend = false;
        this.orderBy = orderBy;
    }

    @Override
    protected void fillParams(HashMap<String, Object> param) {
        super.fillParams(param);
        LocationManager.putLocationParams(param);

        // isCommend starts true, so a request built with no setter calls sends isCommend=true;
        // false is never sent, the key is just left out.
        if (isCommend)
            param.put("isCommend", isCommend);

        if (bizGroupId != null)
            param.put("bizGroupId", bizGroupId);

        if (storeId != null)
            param.put("storeId", storeId);

        if (orderBy != null)
            param.put("orderBy", orderBy);

        if (content != null)
            param.put("content", content);
    }

    @Override
    public void parseData(JSONObject res, List<GoodsInfo2> items) {
        parseDataList(res, items, GoodsInfo2.class);
    }

    public void setContent(String content) {
        this.content = content;
    }
}
