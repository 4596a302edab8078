/*
 * Holds a context, a page indicator and a ViewPager. When a successful BannerListResponse arrives,
 * it installs a new BannerPagerAdapter over the response data and then binds the indicator to the
 * pager; a failed response leaves the current adapter in place.
 */
package com.taldavio.p2n.xunbao._common.banner;

import android.content.Context;
import android.support.v4.view.ViewPager;

import com.taldavio.p2n.frame.widget.indicator.IndicatorRadioGroup;
import com.taldavio.p2n.xunbao.shop.request.BannerListResponse;

public class BannerController {
    /**
     * Package-private so that BannerPagerAdapter can read the context and pager when it builds its
     * views.
     */
    Context context;
    ViewPager pager;
    private IndicatorRadioGroup indicator;

    public BannerController(Context context, IndicatorRadioGroup indicator, ViewPager pager) {
        this.context = context;
        this.indicator = indicator;
        this.pager = pager;
    }

    public void onEvent(BannerListResponse event) {
        if (event.success) {
            pager.setAdapter(new BannerPagerAdapter(this, event.data));
            indicator.setupWithViewPager(pager);
        }
    }
}
