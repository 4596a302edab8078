/*
 * Rebuilds TradeAreaFloor.GoodsFloorListBean objects from a Parcel for Android's Parcelable
 * mechanism; both overrides hand their work to public helper methods.
 */
package com.taldavio.p2n.xunbao._common.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class GoodsFloorListBeanCreator implements Parcelable.Creator<TradeAreaFloor.GoodsFloorListBean> {
    @Override
    public TradeAreaFloor.GoodsFloorListBean createFromParcel(Parcel source) {
        return createBean(source);
    }

    @Override
    public TradeAreaFloor.GoodsFloorListBean[] newArray(int size) {
        return createBeanArray(size);
    }

    public TradeAreaFloor.GoodsFloorListBean createBean(Parcel in) {
        // All field reading happens in the bean's Parcel constructor, so the read order is defined
        // there.
        return new TradeAreaFloor.GoodsFloorListBean(in);
    }

    public TradeAreaFloor.GoodsFloorListBean[] createBeanArray(int size) {
        // The returned array holds size null slots for the caller to fill.
        return new TradeAreaFloor.GoodsFloorListBean[size];
    }
}
