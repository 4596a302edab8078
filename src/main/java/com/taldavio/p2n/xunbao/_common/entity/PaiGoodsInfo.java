/*
 * Holds a goods entry, filled through setters: order and goods ids, type, name, image path, price,
 * and start and end times in epoch milliseconds. It derives a price text from a string resource
 * and a validity text from the end time, caching the validity text after its first use.
 */
package com.taldavio.p2n.xunbao._common.entity;

import com.taldavio.p2n.frame.app.AppUtils;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.util.DateFormatUtils;

public class PaiGoodsInfo {
    private String orderId;
    private String goodsId;
    private String paiGoodsId;
    private int goodsType;
    private long startTime;
    private long endTime;
    private String goodsName;
    private String goodsMainPath;
    private float goodsPrice;
    /**
     * Cache for getValidityText; it stays null until the first call.
     */
    private String validityText;

    public String getGoodsMainPath() {
        return goodsMainPath;
    }

    public String getPaiGoodsId() {
        return paiGoodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getValidityText() {
        // Only the first call formats endTime, as yyyy-MM-dd in GMT+8; calling setEndTime
        // afterwards does not change the returned text.
        if (validityText == null) {
            validityText = String.format("有效期:%s", DateFormatUtils.formatDate(endTime));
        }
        return validityText;
    }

    public String getPriceText() {
        // Passes the boxed float price as the format argument of value_match.
        return AppUtils.getString(R.string.value_match, goodsPrice);
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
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

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }


    public void setPaiGoodsId(String paiGoodsId) {
        this.paiGoodsId = paiGoodsId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
