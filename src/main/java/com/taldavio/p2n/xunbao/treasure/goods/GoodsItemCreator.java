/*
 * Rebuilds GoodsItem objects for GoodsItem.CREATOR. createFromParcel forwards to createGoods,
 * which calls the protected Parcel constructor. newArray forwards to createGoodsArray, which
 * returns a null-filled array of the given size.
 */
package com.taldavio.p2n.xunbao.treasure.goods;

import android.os.Parcel;
import android.os.Parcelable;

final class GoodsItemCreator implements Parcelable.Creator<GoodsItem> {
    public GoodsItem createGoods(Parcel in) {
        return new GoodsItem(in);
    }

    public GoodsItem[] createGoodsArray(int size) {
        return new GoodsItem[size];
    }

    @Override
    public GoodsItem createFromParcel(Parcel in) {
        return createGoods(in);
    }

    @Override
    public GoodsItem[] newArray(int size) {
        return createGoodsArray(size);
    }
}
