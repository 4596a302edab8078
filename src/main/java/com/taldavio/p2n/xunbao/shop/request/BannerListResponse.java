/*
 * Event carrying a banner list and the ad type it was requested for; the failure constructor
 * leaves adType at 0 and sets no list.
 */
package com.taldavio.p2n.xunbao.shop.request;

import com.taldavio.p2n.frame.http.BusEvent;
import com.taldavio.p2n.xunbao._common.entity.BannerItem;

import java.util.List;

public class BannerListResponse extends BusEvent<List<BannerItem>> {
    public int adType;

    public BannerListResponse(boolean success) {
        super(success);
    }

    public BannerListResponse(boolean success, List<BannerItem> data, int adType) {
        super(success, data);
        this.adType = adType;
    }
}
