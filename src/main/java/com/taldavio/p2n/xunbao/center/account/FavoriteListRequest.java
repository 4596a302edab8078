/*
 * Loads pages of FavoriteInfo items from the favorites endpoint, adding the user id after the base
 * paging parameters.
 */
package com.taldavio.p2n.xunbao.center.account;

import com.taldavio.p2n.frame.http.ApiUrls;
import com.taldavio.p2n.frame.paging.PagedListLoader;
import com.taldavio.p2n.xunbao._common.entity.FavoriteInfo;
import com.taldavio.p2n.xunbao._helper.AccountManager;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class FavoriteListRequest extends PagedListLoader<FavoriteInfo> {
    public FavoriteListRequest(Object context) {
        super(context, ApiUrls.myFavoritesUrl);
    }
    @Override protected void fillParams(HashMap<String, Object> params) {
        super.fillParams(params);
        AccountManager.putUserId(params);
    }
    @Override
    public void parseData(JSONObject json, List<FavoriteInfo> list) {
        // The shared PagedListLoader helper parses each page's items as FavoriteInfo into the
        // given list.
        parseDataList(json, list, FavoriteInfo.class);
    }

}
