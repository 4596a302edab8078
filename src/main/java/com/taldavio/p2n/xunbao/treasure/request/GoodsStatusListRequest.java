/*
 * Loads pages of PaiGoodsInfo for the current user, filtered by an integer goodsStatus, and parses
 * each page's data list into those objects.
 */
package com.taldavio.p2n.xunbao.treasure.request;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import com.taldavio.p2n.frame.http.ApiUrls;
import com.taldavio.p2n.frame.paging.PagedListLoader;
import com.taldavio.p2n.xunbao._common.entity.PaiGoodsInfo;
import com.taldavio.p2n.xunbao._helper.AccountManager;

public class GoodsStatusListRequest extends PagedListLoader<PaiGoodsInfo> {

    private int goodsStatus;

    public GoodsStatusListRequest(Object tag, int goodsStatus) {
        super(tag, ApiUrls.myPaiGoodsListUrl);
        this.goodsStatus=goodsStatus;
    }

    @Override
    protected void fillParams(HashMap<String, Object> params) {
        // Paging parameters from super.fillParams go in first, followed by the user id and
        // goodsStatus.
        super.fillParams(params);
        AccountManager.putUserId(params);
        params.put("goodsStatus",goodsStatus);
    }

    @Override
    public void parseData(JSONObject json, List<PaiGoodsInfo> list) {
        parseDataList(json, list, PaiGoodsInfo.class);
    }
}
