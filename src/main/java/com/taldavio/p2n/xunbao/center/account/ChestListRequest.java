/*
 * Loads pages of ChestDetailEntity items from the shop order list endpoint, adding only the user
 * id to the base paging parameters.
 */
package com.taldavio.p2n.xunbao.center.account;

import com.taldavio.p2n.frame.http.ApiUrls;
import com.taldavio.p2n.frame.paging.PagedListLoader;
import com.taldavio.p2n.xunbao._common.entity.ChestDetailEntity;
import com.taldavio.p2n.xunbao._helper.AccountManager;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class ChestListRequest extends PagedListLoader<ChestDetailEntity> {
    public ChestListRequest(Object context) {
        super(context, ApiUrls.shopOrderListUrl);
    }
    @Override protected void fillParams(HashMap<String, Object> params) {
        // Calling the base first keeps whatever parameters PagedListLoader adds. Dropping this
        // call would send only the user id.
        super.fillParams(params);
        AccountManager.putUserId(params);
    }
    @Override
    public void parseData(JSONObject json, List<ChestDetailEntity> list) {
        parseDataList(json, list, ChestDetailEntity.class);
    }

}
