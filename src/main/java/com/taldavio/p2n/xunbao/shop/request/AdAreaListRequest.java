/*
 * Fetches banner ads for one display channel and ad type and posts the result as a
 * BannerListResponse. fillParams always sends imgFlag=1, the channel and the ad type. onSuccess
 * maps each element of the data array to a BannerItem with Gson.
 */
package com.taldavio.p2n.xunbao.shop.request;

import com.taldavio.p2n.frame.http.ApiUrls;
import com.taldavio.p2n.frame.http.JsonRequest;
import com.taldavio.p2n.xunbao._common.entity.BannerItem;
import com.common.json.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdAreaListRequest extends JsonRequest {
    public AdAreaListRequest(Object reqObj, int areaChannel) {
        super(reqObj, ApiUrls.bannerListUrl);
        this.channel = areaChannel;
    }

    private int channel;          // 广告位置
    private String areaId;
    private int adType = 1;       // 广告类型

    /**
     * Returns this so it can be chained onto the constructor; the value is sent as adType and
     * copied into the success event.
     */
    public AdAreaListRequest setAdType(int type) {
        this.adType = type;
        return this;
    }

    @Override
    protected void fillParams(HashMap<String, Object> param) {
        param.put("imgFlag", 1);
        param.put("channel", channel);
        param.put("adType", adType);
        if (areaId != null) {
            param.put("areaId", areaId);
        }
    }

    @Override
    protected void onSuccess(JSONObject res) {
        JSONArray data = getDataArray(res);
        // A server error, a missing data array or an empty one each post a failed event with no
        // list, whose adType stays 0.
        if (isError(res, true) || data == null || data.length() == 0) {
            setHandler(new BannerListResponse(false));
            return;
        }
        List<BannerItem> items = new ArrayList<>(data.length());
        for (int i = 0; i < data.length(); i++) {
            JSONObject o = data.optJSONObject(i);
            BannerItem item = GsonUtil.fromJson(o.toString(), BannerItem.class);
            items.add(item);
        }

        setHandler(new BannerListResponse(true, items, adType));
    }
}
