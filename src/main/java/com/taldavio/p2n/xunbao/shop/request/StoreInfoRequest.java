/*
 * Loads one store by ID with the device location and posts the parsed StoreInfo as a
 * StoreInfoResponse; on a server error nothing is posted.
 */
package com.taldavio.p2n.xunbao.shop.request;

import com.taldavio.p2n.frame.http.ApiUrls;
import com.taldavio.p2n.frame.http.JsonRequest;
import com.taldavio.p2n.frame.location.LocationManager;
import com.taldavio.p2n.xunbao._common.entity.StoreInfo;
import com.common.json.GsonUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class StoreInfoRequest extends JsonRequest {

    public StoreInfoRequest(Object reqObj, String storeId) {
        super(reqObj, ApiUrls.getStoreUrl);
        this.storeId = storeId;
    }

    private String storeId;

    @Override
    protected void fillParams(HashMap<String, Object> param) {
        // The store ID is put unconditionally, even when null, unlike the optional fields of the
        // list requests.
        param.put("storeId", storeId);
        LocationManager.putLocationParams(param);
    }

    @Override
    protected void onSuccess(JSONObject res) {
        if (isError(res, true)) return;

        String note = getDataString(res);
        StoreInfo item = GsonUtil.fromJson(note, StoreInfo.class);
        setHandler(new StoreInfoResponse(true, item));
    }
}
