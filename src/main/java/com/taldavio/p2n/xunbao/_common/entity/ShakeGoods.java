/*
 * Holds the outcome of one shake: the goods shown, whether it won, and the store behind it. It can
 * travel between Android components as a Parcelable. Setters fill it and getters read it, while
 * writeToParcel and the Parcel constructor carry a subset of the fields across.
 */
package com.taldavio.p2n.xunbao._common.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ShakeGoods implements Parcelable {

    private String goodsId;
    /**
     * Kept as an int, so callers compare against 1 and 0 rather than testing a boolean.
     */
    private int isWining;    //是否中红包（1/0）
    private String userTaskId;
    private String storeName;
    private String goodsMainPath;
    private int goodsPrice;
    private String goodsName;
    private String msg;
    private String storeAddress;
    private String storeLogoPath;

    public String getStoreAddress() {return storeAddress;}

    public String getStoreLogoPath() {return storeLogoPath;}

    public int getIsWining() {
        return isWining;
    }

    public String getStoreName() {
        return storeName;
    }

    public ShakeGoods(){
    }

    protected ShakeGoods(Parcel in) {
        // Reads seven values in the same order writeToParcel writes them. msg, storeAddress and
        // storeLogoPath are not part of the parcel, so they are null after a round trip.
        this.goodsId = in.readString();
        this.isWining = in.readInt();
        this.storeName = in.readString();
        this.goodsMainPath = in.readString();
        this.goodsPrice = in.readInt();
        this.goodsName = in.readString();
        this.userTaskId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads values by position, so any change to this write order must
        // be mirrored there.
        dest.writeString(this.goodsId);
        dest.writeInt(this.isWining);
        dest.writeString(this.storeName);
        dest.writeString(this.goodsMainPath);
        dest.writeInt(this.goodsPrice);
        dest.writeString(this.goodsName);
        dest.writeString(this.userTaskId);
    }

    public static final Parcelable.Creator<ShakeGoods> CREATOR = new ShakeGoodsCreator();


    @Override
    public String toString() {
        // Lists six fields; userTaskId, msg and the store address and logo path are left out of
        // this text.
        return "ShakeGoods{" +
                "goodsId='" + goodsId + '\'' +
                ", isWining=" + isWining +
                ", storeName='" + storeName + '\'' +
                ", goodsMainPath='" + goodsMainPath + '\'' +
                ", goodsPrice=" + goodsPrice +
                ", goodsName='" + goodsName + '\'' +
                '}';
    }


    public String getGoodsMainPath() {
        return goodsMainPath;
    }

    /**
     * An int price, unlike the float that GoodsInfo2 uses.
     */
    public int getGoodsPrice() {
        return goodsPrice;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getMsg() {
        return msg;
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

    public void setGoodsPrice(int goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setIsWining(int isWining) {
        this.isWining = isWining;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public void setStoreLogoPath(String storeLogoPath) {
        this.storeLogoPath = storeLogoPath;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setUserTaskId(String userTaskId) {
        this.userTaskId = userTaskId;
    }
}
