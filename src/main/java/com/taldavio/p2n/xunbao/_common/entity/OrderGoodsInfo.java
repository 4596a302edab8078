/*
 * Holds one ordered goods entry, filled through setters: ids, name, price, type and status codes,
 * image path and an effective period in epoch milliseconds. Two display strings are derived from
 * it. The price text goes through a string resource, and the effective text is built on first
 * request and then kept.
 */
package com.taldavio.p2n.xunbao._common.entity;

import com.taldavio.p2n.frame.app.AppUtils;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.util.DateFormatUtils;

public class OrderGoodsInfo {
    private String orderId;
    private String goodsId;
    private String paiGoodsId;
    private String goodsName;
    private float goodsPrice;
    private int goodsType;
    private int goodsStatus;
    private long effectiveStartTime;
    private long effectiveEndTime;
    private long addTime;
    private String goodsMainPath;
    /**
     * Cache for getEffectiveText; null means it has not been built yet.
     */
    private String effectiveText;

    public String getPaiGoodsId() {
        return paiGoodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsMainPath() {
        return goodsMainPath;
    }

    public String getPriceText() {
        // The float price is boxed and passed as the format argument to the value_match resource,
        // so how it is rendered depends on that resource.
        return AppUtils.getString(R.string.value_match, goodsPrice);
    }

    public String getEffectiveText() {
        // Built once from effectiveEndTime as yyyy-MM-dd in GMT+8. A later setEffectiveEndTime
        // does not clear the cache, so the text keeps the earlier date.
        if (this.effectiveText == null) {
            this.effectiveText = "有效期:" + DateFormatUtils.formatDate(this.effectiveEndTime);
        }
        return this.effectiveText;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public void setEffectiveEndTime(long effectiveEndTime) {
        this.effectiveEndTime = effectiveEndTime;
    }

    public void setEffectiveStartTime(long effectiveStartTime) {
        this.effectiveStartTime = effectiveStartTime;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsMainPath(String goodsMainPath) {
        this.goodsMainPath = goodsMainPath;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsPrice(float goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setGoodsStatus(int goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPaiGoodsId(String paiGoodsId) {
        this.paiGoodsId = paiGoodsId;
    }
}
