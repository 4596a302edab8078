/*
 * Carries one treasure-box item as fourteen string fields with plain getters and setters, and
 * moves it between Android components as a Parcelable. writeToParcel writes every field as a
 * string in a fixed order and the Parcel constructor reads them back in that same order. Adding,
 * removing or reordering a field needs both changed together, or values land in the wrong fields
 * without any error. A null field goes through Parcel.writeString and readString as null and comes
 * back null.
 */
package com.taldavio.p2n.xunbao._common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One item in the user's treasure box (a won or bought goods order), as shopOrderList sends it: the
 * order (id, orderId), the goods (goodsId, name, image), the row texts (chest*) and the detail
 * texts (dname, ftime, sdetail, saddress). It can be put up for auction or deleted by its id.
 */
public class ChestDetailEntity implements Parcelable {
    private String id;
    private String orderId;
    private String goodsId;
    private String goodsName;
    private String goodsImage;
    private String thumbUrl;
    private String storeThumbUrl;
    private String chestName;
    /**
     * A count held as text; it is never parsed here.
     */
    private String chestCount;
    private String chestDate;
    private String dname;
    private String ftime;
    private String sdetail;
    private String saddress;

    /**
     * Leaves every field null until setters or a parser fill it.
     */
    public ChestDetailEntity() {
    }

    /** Reads the fields in the order writeToParcel writes them. */
    protected ChestDetailEntity(Parcel in) {
        // Each readString pairs with the writeString at the same position in writeToParcel; the
        // first read yields id because id is written first.
        this.id = in.readString();
        this.orderId = in.readString();
        this.goodsId = in.readString();
        this.goodsName = in.readString();
        this.goodsImage = in.readString();
        this.thumbUrl = in.readString();
        this.storeThumbUrl = in.readString();
        this.chestName = in.readString();
        this.chestCount = in.readString();
        this.chestDate = in.readString();
        this.dname = in.readString();
        this.ftime = in.readString();
        this.sdetail = in.readString();
        this.saddress = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getStoreThumbUrl() {
        return storeThumbUrl;
    }

    public void setStoreThumbUrl(String storeThumbUrl) {
        this.storeThumbUrl = storeThumbUrl;
    }

    public String getChestName() {
        return chestName;
    }

    public void setChestName(String chestName) {
        this.chestName = chestName;
    }

    public String getChestCount() {
        return chestCount;
    }

    public void setChestCount(String chestCount) {
        this.chestCount = chestCount;
    }

    public String getChestDate() {
        return chestDate;
    }

    public void setChestDate(String chestDate) {
        this.chestDate = chestDate;
    }

    public String getDname() {
        return dname;
    }

    public void setDname(String dname) {
        this.dname = dname;
    }

    public String getFtime() {
        return ftime;
    }

    public void setFtime(String ftime) {
        this.ftime = ftime;
    }

    public String getSdetail() {
        return sdetail;
    }

    public void setSdetail(String sdetail) {
        this.sdetail = sdetail;
    }

    public String getSaddress() {
        return saddress;
    }

    public void setSaddress(String saddress) {
        this.saddress = saddress;
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor: fourteen strings, id first and
        // saddress last.
        dest.writeString(this.id);
        dest.writeString(this.orderId);
        dest.writeString(this.goodsId);
        dest.writeString(this.goodsName);
        dest.writeString(this.goodsImage);
        dest.writeString(this.thumbUrl);
        dest.writeString(this.storeThumbUrl);
        dest.writeString(this.chestName);
        dest.writeString(this.chestCount);
        dest.writeString(this.chestDate);
        dest.writeString(this.dname);
        dest.writeString(this.ftime);
        dest.writeString(this.sdetail);
        dest.writeString(this.saddress);
    }

    /**
     * Android looks up this public static field by the name CREATOR when it rebuilds the object
     * from a Parcel, so its name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<ChestDetailEntity> CREATOR = new ItemParcelCreator();
}
