/*
 * Rebuilds ChestDetailEntity objects from a Parcel for Android's Parcelable mechanism, routing
 * both overrides through public helper methods.
 */
package com.taldavio.p2n.xunbao._common.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class ItemParcelCreator implements Parcelable.Creator<ChestDetailEntity> {

    @Override
    public ChestDetailEntity createFromParcel(Parcel source) {
        return createItem(source);
    }

    @Override
    public ChestDetailEntity[] newArray(int size) {
        return createItemArray(size);
    }

    public ChestDetailEntity createItem(Parcel source) {
        // The field read order is defined by ChestDetailEntity's Parcel constructor.
        return new ChestDetailEntity(source);
    }

    public ChestDetailEntity[] createItemArray(int size) {
        return new ChestDetailEntity[size];
    }

}
