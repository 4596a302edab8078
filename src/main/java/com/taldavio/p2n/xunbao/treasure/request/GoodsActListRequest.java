/*
 * Loads pages of ActiveInfoDetail for one goods id and parses each page's data list into those
 * objects.
 */
package com.taldavio.p2n.xunbao.treasure.request;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import com.taldavio.p2n.frame.http.ApiUrls;
import com.taldavio.p2n.frame.paging.PagedListLoader;
import com.taldavio.p2n.xunbao._common.entity.ActiveInfoDetail;
import com.taldavio.p2n.xunbao._helper.AccountManager;

public class GoodsActListRequest extends PagedListLoader<ActiveInfoDetail> {

    private String goodsId;

    public GoodsActListRequest(Object tag, String goodsId) {
        super(tag, ApiUrls.activityListByGoodUrl);
        this.goodsId = goodsId;
    }

    @Override
    protected void fillParams(HashMap<String, Object> params) {
        // super.fillParams runs first so the paged loader's own parameters stay in the map. The
        // user id and goodsId are added after it.
        super.fillParams(params);
        AccountManager.putUserId(params);
        params.put("goodsId", goodsId);
    }

    @Override
    public void parseData(JSONObject json, List<ActiveInfoDetail> list) {
        parseDataList(json, list, ActiveInfoDetail.class);
    }
}
