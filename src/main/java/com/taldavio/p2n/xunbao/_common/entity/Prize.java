/*
 * Holds a prize as six values and builds it from either of two result types through fromRecord and
 * fromData, which map their matching getters to the same fields. Several getters return one field
 * under different names. It travels between screens as a Parcelable whose write and read orders
 * match field for field.
 */
package com.taldavio.p2n.xunbao._common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a shake won, as the result pages show it: the goods (title, image, price), the store
 * (subtitle, address tip, logo). Passed to them as the "goods" fragment argument.
 */
public class Prize implements Parcelable {

    private String title;
    /**
     * A whole number, so getDetail prints it without decimals.
     */
    private int price;
    private String subtitle;
    private String image;
    private String tip;
    private String storeLogo;

    public Prize(String title, int price, String subtitle, String image, String tip, String storeLogo) {
        this.title = title;
        this.price = price;
        this.subtitle = subtitle;
        this.image = image;
        this.tip = tip;
        this.storeLogo = storeLogo;
    }

    protected Prize(Parcel in) {
        this.title = in.readString();
        this.price = in.readInt();
        this.subtitle = in.readString();
        this.image = in.readString();
        this.tip = in.readString();
        this.storeLogo = in.readString();
    }

    /** A wheel slot that won. */
    public static Prize fromRecord(TaskWinRecord record) {
        // Goods name becomes title, store name subtitle, store address tip, and the logo path
        // storeLogo.
        return new Prize(record.getGoodsName(), record.getGoodsPrice(), record.getStoreName(),
                record.getGoodsMainPath(), record.getStoreAddress(), record.getStoreLogoPath());
    }

    /** A city or goods draw that won. */
    public static Prize fromData(ShakeGoods goods) {
        return new Prize(goods.getGoodsName(), goods.getGoodsPrice(), goods.getStoreName(),
                goods.getGoodsMainPath(), goods.getStoreAddress(), goods.getStoreLogoPath());
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns title like getTitle; likewise getGoodsMainPath returns image, and getNote and
     * getStoreAddress return tip.
     */
    public String getName() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /** The price line. */
    public String getDetail() {
        // Example: price 99 gives 价值：99元; String.format applies the default locale.
        return String.format("价值：%d元", price);
    }

    public String getImage() {
        return image;
    }

    public String getGoodsMainPath() {
        return image;
    }

    public String getTip() {
        return tip;
    }

    public String getNote() {
        return tip;
    }

    public String getStoreAddress() {
        return tip;
    }

    public String getStoreLogoPath() {
        return storeLogo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        // price is the only int, so the Parcel constructor must read it with readInt at this same
        // position.
        dest.writeInt(this.price);
        dest.writeString(this.subtitle);
        dest.writeString(this.image);
        dest.writeString(this.tip);
        dest.writeString(this.storeLogo);
    }

    public static final Parcelable.Creator<Prize> CREATOR = new Parcelable.Creator<Prize>() {
        @Override
        public Prize createFromParcel(Parcel source) {
            return new Prize(source);
        }

        @Override
        public Prize[] newArray(int size) {
            return new Prize[size];
        }
    };
}
