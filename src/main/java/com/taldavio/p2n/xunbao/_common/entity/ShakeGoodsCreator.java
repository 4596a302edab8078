package com.taldavio.p2n.xunbao._common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for ShakeGoods, delegating to its Parcel constructor and to array allocation.
 */
final class ShakeGoodsCreator implements Parcelable.Creator<ShakeGoods> {
    @Override
    public ShakeGoods createFromParcel(Parcel source) {
        // Reads the fields in the order ShakeGoods writes them to the parcel.
        return new ShakeGoods(source);
    }

    @Override
    public ShakeGoods[] newArray(int size) {
        // Every slot starts null; the caller fills them.
        return new ShakeGoods[size];
    }
}
