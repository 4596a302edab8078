/*
 * Pages through trade areas near the device, sending the city code and location fields with each
 * page and parsing results into TradeAreaDetail objects. Every list bound to the agency is also
 * kept in a static field that other code reads through getCachedStores. Each response is followed
 * by a CityStoreRefreshResponse event.
 */
package com.taldavio.p2n.xunbao.shop.request;

import com.taldavio.p2n.frame.http.ApiUrls;
import com.taldavio.p2n.frame.paging.ListAgency;
import com.taldavio.p2n.frame.paging.PagedListLoader;
import com.taldavio.p2n.frame.location.LocationManager;
import com.taldavio.p2n.xunbao._common.entity.TradeAreaDetail;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/** @see com.taldavio.p2n.xunbao.shop.ShopAreaFragment */
public class CityStoreListRequest extends PagedListLoader<TradeAreaDetail> {
    public CityStoreListRequest(Object reqObj) {
        super(reqObj, ApiUrls.queryBizGroupNearUrl);
    }

    public static List<TradeAreaDetail> getCachedStores() {
        return cachedStores;
    }

    /**
     * Shared by all instances and null until the first bind; it holds the same list reference
     * passed to bindAgency, not a copy.
     */
    private static List<TradeAreaDetail> cachedStores;

    @Override
    protected void bindAgency(ListAgency agency, List<TradeAreaDetail> data) {
        super.bindAgency(agency, data);
        cachedStores = data;
    }

    @Override
    protected void fillParams(HashMap<String, Object> param) {
        super.fillParams(param);
        param.put("cityid", LocationManager.getAdCode());
        LocationManager.putLocationParams(param);
    }

    @Override
    public void parseData(JSONObject res, List<TradeAreaDetail> items) {
        parseDataList(res, items, TradeAreaDetail.class);
    }

    @Override
    protected void onResponse(JSONObject res) {
        super.onResponse(res);
        setHandler(new CityStoreRefreshResponse(true));
    }
}
