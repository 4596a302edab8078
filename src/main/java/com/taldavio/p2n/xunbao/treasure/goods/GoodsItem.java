/*
 * Carries one goods entry between screens as a Parcelable. fromEntity fills the id, order id, name
 * and image from a ChestDetailEntity. Price and end time stay null until set, and goodsType keeps
 * the default of 1 from the no-argument constructor. writeToParcel and the Parcel constructor
 * handle the same seven fields in the same order.
 */
package com.taldavio.p2n.xunbao.treasure.goods;

import android.os.Parcel;
import android.os.Parcelable;

import com.taldavio.p2n.xunbao._common.entity.ChestDetailEntity;

/**
 * Bean of Goods
 */
public class GoodsItem implements Parcelable {
    /**
     * Unparceling goes through GoodsItemCreator, which calls the protected Parcel constructor.
     */
    public static final Creator<GoodsItem> CREATOR = new GoodsItemCreator();

    /**
     * 商品ID
     */
    public String goodsId;
    /**
     * 订单ID
     */
    public String orderId;
    /**
     * 宝箱名称
     */
    public String goodsName;
    /**
     * 宝箱价值
     */
    public String goodsPrice;
    /**
     * 类型：默认为 1
     */
    public int goodsType;
    /**
     * 宝箱挂售期限
     */
    public String endTime;
    /**
     * 宝箱物品图片
     */
    public String goodsImage;

    public GoodsItem() {
        goodsType = 1;
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them. Adding or moving a field
     * means changing both methods, or values land in the wrong fields.
     */
    protected GoodsItem(Parcel in) {
        goodsId = in.readString();
        orderId = in.readString();
        goodsName = in.readString();
        goodsPrice = in.readString();
        goodsType = in.readInt();
        endTime = in.readString();
        goodsImage = in.readString();
    }

    /**
     * Copies only four fields and leaves goodsPrice and endTime null, so callers must set those
     * before the item is listed.
     */
    public static GoodsItem fromEntity(ChestDetailEntity entry) {
        GoodsItem goodsItem = new GoodsItem();
        goodsItem.goodsId = entry.getGoodsId();
        goodsItem.orderId = entry.getOrderId();
        goodsItem.goodsName = entry.getGoodsName();
        goodsItem.goodsImage = entry.getGoodsImage();

        return goodsItem;
    }

    public String getPriceText() {
        return String.format("", goodsPrice);
    }

    /**
     * A null endTime gives "拍卖有效期：null", because String.format prints null as that text.
     */
    public String getValidityText() {
        return String.format("拍卖有效期：%s", endTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goodsId);
        dest.writeString(orderId);
        dest.writeString(goodsName);
        dest.writeString(goodsPrice);
        dest.writeInt(goodsType);
        dest.writeString(endTime);
        dest.writeString(goodsImage);
    }
}
