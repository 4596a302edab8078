/*
 * Models a business group and its goods floors, where each floor is a nested bean that can be
 * sorted and passed through an Android Parcel. Sorting goes through compareTo, which orders floors
 * by sequence with larger values first. The floor bean's writeToParcel and its Parcel constructor
 * write and read the same six fields in one fixed order, so the two must change together. The
 * outer class is not itself Parcelable; only the floors cross a Parcel.
 */
package com.taldavio.p2n.xunbao._common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One business group together with its goods floors. The fields mirror QueryArea.BizAreaListBean,
 * but here distance is a double and businessGroupInfo is added.
 */
public class TradeAreaFloor {
    private String businessGroupId;
    private double distance;
    private String businessGroupLogoPath;
    private String businessGroupPhoto;
    private String businessPhotoPath;
    private String businessGroupAreaId;
    private String businessGroupOpId;
    private String businessGroupAddress;
    private double lon;
    private double lat;
    private String businessGroupName;
    private String businessGroupInfo;
    /**
     * Null until setGoodsFloorList is called. The getter returns this same list, so sorting it in
     * place reorders the floors seen here.
     */
    private ArrayList<GoodsFloorListBean> goodsFloorList;

    public String getBusinessGroupName() {
        return businessGroupName;
    }

    public String getBusinessGroupInfo() {
        return businessGroupInfo;
    }

    public ArrayList<GoodsFloorListBean> getGoodsFloorList() {
        return goodsFloorList;
    }

    public void setBusinessGroupAddress(String businessGroupAddress) {
        this.businessGroupAddress = businessGroupAddress;
    }

    public void setBusinessGroupAreaId(String businessGroupAreaId) {
        this.businessGroupAreaId = businessGroupAreaId;
    }

    public void setBusinessGroupId(String businessGroupId) {
        this.businessGroupId = businessGroupId;
    }

    public void setBusinessGroupInfo(String businessGroupInfo) {
        this.businessGroupInfo = businessGroupInfo;
    }

    public void setBusinessGroupLogoPath(String businessGroupLogoPath) {
        this.businessGroupLogoPath = businessGroupLogoPath;
    }

    public void setBusinessGroupName(String businessGroupName) {
        this.businessGroupName = businessGroupName;
    }

    public void setBusinessGroupOpId(String businessGroupOpId) {
        this.businessGroupOpId = businessGroupOpId;
    }

    public void setBusinessGroupPhoto(String businessGroupPhoto) {
        this.businessGroupPhoto = businessGroupPhoto;
    }

    public void setBusinessPhotoPath(String businessPhotoPath) {
        this.businessPhotoPath = businessPhotoPath;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setGoodsFloorList(ArrayList<GoodsFloorListBean> goodsFloorList) {
        this.goodsFloorList = goodsFloorList;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

/**
 * Comparable is used raw, so compareTo accepts any Object and casts it; passing anything other
 * than a floor bean throws ClassCastException.
 */
public static class GoodsFloorListBean implements Parcelable, Comparable {
    private String floorId;
    private String businessGroupId;
    private String floorName;
    private String floorPhotoPath;
    private int sequence;
    private String introducePhoto;

    // higher sequence sorts first
    public int compareBySequence(GoodsFloorListBean other) {
        // Example: sorting floors with sequences 1, 5 and 3 gives 5, 3, 1. Equal sequences compare
        // as 0, so Collections.sort, which is stable, keeps their input order. other must not be
        // null.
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
        return this.compareBySequence((GoodsFloorListBean) obj);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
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

    /**
     * Needed explicitly, because declaring the Parcel constructor removes the implicit no-argument
     * constructor.
     */
    public GoodsFloorListBean() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order is floorId, businessGroupId, floorName, sequence, floorPhotoPath,
        // introducePhoto. The Parcel constructor reads in this same order, and a Parcel carries no
        // field names, so any mismatch puts values into the wrong fields.
        parcel.writeString(floorId);
        parcel.writeString(businessGroupId);
        parcel.writeString(floorName);
        parcel.writeInt(sequence);
        parcel.writeString(floorPhotoPath);
        parcel.writeString(introducePhoto);
    }

    protected GoodsFloorListBean(Parcel in) {
        floorId = in.readString();
        businessGroupId = in.readString();
        floorName = in.readString();
        sequence = in.readInt();
        floorPhotoPath = in.readString();
        introducePhoto = in.readString();
    }

    /**
     * Android finds the creator through this static field named CREATOR when it reads the bean
     * back from a Parcel, so the name and the public static modifiers must stay.
     */
    public static final Creator<GoodsFloorListBean> CREATOR = new GoodsFloorListBeanCreator();
}
}
