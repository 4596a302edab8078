package com.taldavio.p2n.xunbao._common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for ProgramInfo, delegating to its Parcel constructor and to array allocation.
 */
final class ProgramInfoCreator implements Parcelable.Creator<ProgramInfo> {
    @Override
    public ProgramInfo createFromParcel(Parcel source) {
        // Reads the fields in the order ProgramInfo writes them to the parcel.
        return new ProgramInfo(source);
    }

    @Override
    public ProgramInfo[] newArray(int size) {
        // Every slot starts null; the caller fills them.
        return new ProgramInfo[size];
    }
}
