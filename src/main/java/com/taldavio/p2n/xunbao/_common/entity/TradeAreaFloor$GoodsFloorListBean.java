package com.taldavio.p2n.xunbao._common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A floor entry passed through Parcels. The field order written in writeToParcel must match the
 * order read in the Parcel constructor exactly.
 */
public class TradeAreaFloor$GoodsFloorListBean implements Parcelable, Comparable {
    private String floorId;
    private String businessGroupId;
    private String floorName;
    private String floorPhotoPath;
    private int sequence;
    private String introducePhoto;

    // higher sequence sorts first
    public int compareBySequence(TradeAreaFloor$GoodsFloorListBean other) {
        // Equal sequences compare as 0, so a stable sort such as Collections.sort keeps their
        // incoming order.
        if (this.sequence < other.sequence) {
            return 1;
        } else if (this.sequence == other.sequence) {
            return 0;
        } else {
            return -1;
        }
    }

    public String getFloorName() {
        return floorName;
    }

    public String getFloorPhotoPath() {
        return floorPhotoPath;
    }

    public String getIntroducePhoto() {
        return introducePhoto;
    }

    @Override
    public int compareTo(Object obj) {
        // Throws ClassCastException for any argument that is not a floor entry, and
        // NullPointerException for null.
        return this.compareBySequence((TradeAreaFloor$GoodsFloorListBean) obj);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    public void setBusinessGroupId(String businessGroupId) {
        this.businessGroupId = businessGroupId;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setFloorPhotoPath(String floorPhotoPath) {
        this.floorPhotoPath = floorPhotoPath;
    }

    public void setIntroducePhoto(String introducePhoto) {
        this.introducePhoto = introducePhoto;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public TradeAreaFloor$GoodsFloorListBean() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(floorId);
        parcel.writeString(businessGroupId);
        parcel.writeString(floorName);
        // sequence goes fourth, between floorName and floorPhotoPath. The constructor reads it in
        // the same slot.
        parcel.writeInt(sequence);
        parcel.writeString(floorPhotoPath);
        parcel.writeString(introducePhoto);
    }

    protected TradeAreaFloor$GoodsFloorListBean(Parcel paramParcel) {
        floorId = paramParcel.readString();
        businessGroupId = paramParcel.readString();
        floorName = paramParcel.readString();
        sequence = paramParcel.readInt();
        floorPhotoPath = paramParcel.readString();
        introducePhoto = paramParcel.readString();
    }

    public static final Creator<TradeAreaFloor$GoodsFloorListBean> CREATOR = new GoodsFloorListBeanCreator();
}
