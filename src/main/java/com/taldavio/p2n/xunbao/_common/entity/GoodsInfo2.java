/*
 * Carries one goods listing with its store, stock counts, price and timing, and formats those
 * values into display strings. Setters fill the fields, and the text getters combine them, reading
 * resource strings through AppUtils.getString and dates through DateFormatUtils. The price text is
 * split into an integer part and a two-digit decimal part so the two pieces can be shown
 * separately. Several fields, such as the extra photo paths and the store coordinates, have
 * setters but no getters in this class.
 */
package com.taldavio.p2n.xunbao._common.entity;

import com.taldavio.p2n.frame.app.AppUtils;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.util.DateFormatUtils;

import java.util.List;
import java.util.Locale;

public class GoodsInfo2 {
    private String goodsId;
    private String goodsName;
    /**
     * A float, so getPriceIntegerText and getPriceDecimalText can split it into whole and
     * fractional parts.
     */
    private float goodsPrice;
    private int goodsTotalnum;
    private String goodsMainPath;
    private StoreInfo store;
    private int shakeNum;

    private String storeId;
    private String goodsCategoryId;
    private int goodsStorePrice;
    private String goodsProperty;
    private int goodsStatus;
    private boolean shake;
    private boolean deleteStatus;
    private long addTime;
    private int taskCount;
    /**
     * Sold count, read and written through getGoodsSalenum and setGoodsSalenum; the
     * remaining-amount text subtracts it from goodsTotalnum.
     */
    private int saleNum;
    private long endTime;
    private boolean storeRecommend;
    private long storeRecommendTime;
    private String goodsPhoto2;
    private String goodsPhoto3;
    private String goodsPhoto4;
    private String goodsPhoto5;
    private String storeName;
    private String businessGroupName;
    private int distance;
    private int storeLon;
    private int storeLat;
    private String storeAddress;
    private String goodsDetail;
    private List<String> photoList;
    private int activityCount;


    /**
     * The nested store object is returned as stored; it is separate from the flat storeId and
     * storeName fields, which have their own setters.
     */
    public StoreInfo getStore() {
        return store;
    }

    public int getShakeNum() {
        return shakeNum;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public float getGoodsPrice() {
        return goodsPrice;
    }

    public int getGoodsTotalnum() {
        return goodsTotalnum;
    }

    public String getGoodsMainPath() {
        return goodsMainPath;
    }

    public String getGoodsDetail() {
        return goodsDetail;
    }

    public int getActivityCount() {
        return activityCount;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public int getGoodsSalenum() {
        return saleNum;
    }

    /**
     * Returns the list object itself, so a caller's changes to it reach this instance.
     */
    public List<String> getPhotoList() {
        return photoList;
    }

    /**<p>剩余数量文字，格式为：剩余数量9999/9999</p>*/
    public String getRemainingAmountText() {
        // Remaining is total minus sold, with the digits formatted under the default locale: total
        // 100 and sold 30 give 剩余数量70/100.
        return String.format(Locale.getDefault(), "剩余数量%d/%d", goodsTotalnum-saleNum, goodsTotalnum);
    }
    /**<p>限量数量文字</p>*/
    public String getAmountLimitText() {
        // Passes goodsTotalnum as the format argument of the amount_limit resource string.
        return AppUtils.getString(R.string.amount_limit, goodsTotalnum);
    }
    /**<p>价值匹配文字</p>*/
    public String getValueMatchText() {
        // Passes the float price as the argument of the value_match resource string.
        return AppUtils.getString(R.string.value_match, goodsPrice);
    }
    /**<p>商品描述文字</p>*/
    public String getGoodsPropertyText() {
        // Only null falls back to the fixed text; an empty description is returned unchanged.
        return goodsProperty == null ? "没有描述信息" : goodsProperty;
    }
    /**<p>有效时间的文字</p>*/
    public String getValidTimeText() {
        // DateFormatUtils.formatDate turns the end timestamp into a date string, which is placed
        // after the label.
        return String.format("有效时间:%s", DateFormatUtils.formatDate(endTime));
    }

    public String getPriceIntegerText() {
        // The cast truncates toward zero, so a price of 12.99 gives "12".
        return String.format("%d", (int)goodsPrice);
    }

    /**<p>价格的小数部分文字，格式为：.xx</p>*/
    public String getPriceDecimalText() {
        // Formats only the fraction and then drops its leading zero: 12.5 leaves 0.5, which
        // formats as "0.50", and substring(1) returns ".50".
        return String.format("%.2f", goodsPrice - (int)goodsPrice).substring(1);
    }

    public void setActivityCount(int activityCount) {
        this.activityCount = activityCount;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public void setBusinessGroupName(String businessGroupName) {
        this.businessGroupName = businessGroupName;
    }

    public void setDeleteStatus(boolean deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setGoodsCategoryId(String goodsCategoryId) {
        this.goodsCategoryId = goodsCategoryId;
    }

    public void setGoodsDetail(String goodsDetail) {
        this.goodsDetail = goodsDetail;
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

    public void setGoodsPhoto2(String goodsPhoto2) {
        this.goodsPhoto2 = goodsPhoto2;
    }

    public void setGoodsPhoto3(String goodsPhoto3) {
        this.goodsPhoto3 = goodsPhoto3;
    }

    public void setGoodsPhoto4(String goodsPhoto4) {
        this.goodsPhoto4 = goodsPhoto4;
    }

    public void setGoodsPhoto5(String goodsPhoto5) {
        this.goodsPhoto5 = goodsPhoto5;
    }

    public void setGoodsPrice(float goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setGoodsProperty(String goodsProperty) {
        this.goodsProperty = goodsProperty;
    }

    public void setGoodsSalenum(int saleNum) {
        this.saleNum = saleNum;
    }

    public void setGoodsStatus(int goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public void setGoodsStorePrice(int goodsStorePrice) {
        this.goodsStorePrice = goodsStorePrice;
    }

    public void setGoodsTotalnum(int goodsTotalnum) {
        this.goodsTotalnum = goodsTotalnum;
    }

    public void setPhotoList(List<String> photoList) {
        this.photoList = photoList;
    }

    public void setShake(boolean shake) {
        this.shake = shake;
    }

    public void setShakeNum(int shakeNum) {
        this.shakeNum = shakeNum;
    }

    public void setStore(StoreInfo store) {
        this.store = store;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreLat(int storeLat) {
        this.storeLat = storeLat;
    }

    public void setStoreLon(int storeLon) {
        this.storeLon = storeLon;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreRecommend(boolean storeRecommend) {
        this.storeRecommend = storeRecommend;
    }

    public void setStoreRecommendTime(long storeRecommendTime) {
        this.storeRecommendTime = storeRecommendTime;
    }

    public void setTaskCount(int taskCount) {
        this.taskCount = taskCount;
    }

}
