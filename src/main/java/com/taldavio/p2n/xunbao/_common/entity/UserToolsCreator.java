package com.taldavio.p2n.xunbao._common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for UserToolsInfo, delegating to its Parcel constructor and to array allocation.
 */
final class UserToolsCreator implements Parcelable.Creator<UserToolsInfo> {
    @Override
    public UserToolsInfo createFromParcel(Parcel source) {
        // Reads the fields in the order UserToolsInfo writes them to the parcel.
        return new UserToolsInfo(source);
    }

    @Override
    public UserToolsInfo[] newArray(int size) {
        // Every slot starts null; the caller fills them.
        return new UserToolsInfo[size];
    }
}
