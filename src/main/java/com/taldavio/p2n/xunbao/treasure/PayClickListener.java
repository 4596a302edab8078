/*
 * On a click, records an analytics event and sends WxPayRequest as a JSON POST for the stored
 * goods type and id. The activity serves as the request tag, and its wxApi receives the resulting
 * payment request.
 */
package com.taldavio.p2n.xunbao.treasure;

import android.view.View;

import com.taldavio.p2n.frame.http.RequestSender;
import com.taldavio.p2n.frame.util.AnalyticsUtils;
import com.taldavio.p2n.xunbao.treasure.request.WxPayRequest;

class PayClickListener implements View.OnClickListener {

    final PayActivity activity;
    final String goodsType;
    final String goodsId;

    PayClickListener(PayActivity activity, String goodsType, String goodsId) {
        this.activity = activity;
        this.goodsType = goodsType;
        this.goodsId = goodsId;
    }

    @Override
    public void onClick(View v) {
        AnalyticsUtils.logEvent(activity.self(), "");
        RequestSender.sendJsonPost(new WxPayRequest(activity.self(), activity.wxApi, goodsType, goodsId));
    }

}
