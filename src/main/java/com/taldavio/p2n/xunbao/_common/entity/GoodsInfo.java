/*
 * Holds one goods record, filled through setters: prices, stock and sales counts, status flags,
 * store name and location, photo paths and time bounds. Beyond plain getters, it derives display
 * text. The validity text comes from the end time. The price is split into a whole part and a
 * two-digit fraction, which a caller shows side by side. The whole-part and fraction methods each
 * round to cents on their own, so together they stay consistent when the cents round up.
 */
package com.taldavio.p2n.xunbao._common.entity;

import com.taldavio.p2n.xunbao._common.util.DateFormatUtils;

import java.util.List;

public class GoodsInfo {
    private String goodsId;
    private String goodsName;
    private float goodsPrice;
    private float goodsStorePrice;
    private String goodsDetail;
    private String storeId;
    private String goodsCategoryId;
    private int goodsStatus;
    private long addTime;
    private boolean deleteStatus;
    private int goodsSalenum;
    private int goodsTotalnum;
    private int goodsCollect;
    private boolean storeRecommend;
    private long storeRecommendTime;
    private String goodsMainPath;
    private String goodsPhoto2;
    private String goodsPhoto3;
    private String goodsPhoto4;
    private String goodsPhoto5;
    private String goodsProperty;
    private int winRate;
    private int shakeNum;
    /**
     * Epoch milliseconds. endTime drives getValidTimeText. The text fields below are stored apart
     * from these and are never derived from them.
     */
    private long startTime;
    private long endTime;
    private String storeName;
    private double storeLat;//纬度
    private double storeLon;//经度
    private String businessGroupName;
    /**
     * Whole number here, while TradeAreaFloor keeps distance as a double.
     */
    private int distance;
    private boolean isShake;
    private boolean isBuy;
    /**
     * Public, so callers read and write it directly without an accessor.
     */
    public String extra;
    /**
     * Filled by setSStartTime and setSEndTime from text, separately from the long times above;
     * changing one kind never updates the other.
     */
    private String startTimeText;
    private String endTimeText;
    /**
     * photo1 to photo5, goodsPhoto2 to goodsPhoto5 and goodsMainPath are each kept as set. None of
     * them is copied into photoList, which only setPhotoList fills.
     */
    private String photo1;
    private String photo2;
    private String photo3;
    private String photo4;
    private String photo5;
    private List<String> photoList;
    private int activityCount;
    private int taskCount;
    private String storeAddress;

    public String getGoodsName() {
        return goodsName;
    }

    public float getGoodsPrice() {
        return goodsPrice;
    }

    public String getGoodsDetail() {
        return goodsDetail;
    }

    /**
     * Returns the list reference as stored, so changes a caller makes to it show up here too; it
     * is null until setPhotoList is called.
     */
    public List<String> getPhotoList() {
        return photoList;
    }

    /**
     * Formats endTime as yyyy-MM-dd in GMT+8 after the fixed label, building a fresh string on
     * every call, so a later setEndTime shows at once.
     */
    public String getValidTimeText() {
        return String.format("有效时间:%s", DateFormatUtils.formatDate(endTime));
    }

    /**
     * Math.round on the float times 100 yields an int count of cents, and integer division by 100
     * then drops the cents.
     */
    public String getPriceInteger() {
        // Whole yuan of the price rounded to cents, so 12.75f gives "12" and 12.996f, whose cents
        // round up to ".00", gives "13".
        return String.format("%d", Math.round(goodsPrice * 100) / 100);
    }

    // fractional part of the price without the leading zero, e.g. ".50"
    public String getPriceDecimal() {
        // Works on the fraction left after truncating to int: 7.25f leaves 0.25, which formats as
        // "0.25", and substring(1) gives ".25". For 12.996f the fraction formats as "1.00", giving
        // ".00", which pairs with "13" from getPriceInteger to read 13.00. String.format here uses
        // the default locale, so the separator character follows that locale.
        return String.format("%.2f", goodsPrice - (int) goodsPrice).substring(1);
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

    public void setGoodsCollect(int goodsCollect) {
        this.goodsCollect = goodsCollect;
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

    public void setGoodsSalenum(int goodsSalenum) {
        this.goodsSalenum = goodsSalenum;
    }

    public void setGoodsStatus(int goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public void setGoodsStorePrice(float goodsStorePrice) {
        this.goodsStorePrice = goodsStorePrice;
    }

    public void setGoodsTotalnum(int goodsTotalnum) {
        this.goodsTotalnum = goodsTotalnum;
    }

    public void setIsBuy(boolean isBuy) {
        this.isBuy = isBuy;
    }

    public void setIsShake(boolean isShake) {
        this.isShake = isShake;
    }

    public void setPhoto1(String photo1) {
        this.photo1 = photo1;
    }

    public void setPhoto2(String photo2) {
        this.photo2 = photo2;
    }

    public void setPhoto3(String photo3) {
        this.photo3 = photo3;
    }

    public void setPhoto4(String photo4) {
        this.photo4 = photo4;
    }

    public void setPhoto5(String photo5) {
        this.photo5 = photo5;
    }

    public void setPhotoList(List<String> photoList) {
        this.photoList = photoList;
    }

    /**
     * Stores the given text in endTimeText and leaves the long endTime, which getValidTimeText
     * reads, unchanged.
     */
    public void setSEndTime(String endTime) {
        this.endTimeText = endTime;
    }

    public void setSStartTime(String startTime) {
        this.startTimeText = startTime;
    }

    public void setShakeNum(int shakeNum) {
        this.shakeNum = shakeNum;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreLat(double storeLat) {
        this.storeLat = storeLat;
    }

    public void setStoreLon(double storeLon) {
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

    public void setWinRate(int winRate) {
        this.winRate = winRate;
    }
}
