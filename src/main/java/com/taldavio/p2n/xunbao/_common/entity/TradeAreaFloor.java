package com.taldavio.p2n.xunbao._common.entity;

import java.util.ArrayList;

/**
 * One business group together with its goods floors. The fields mirror QueryArea$BizAreaListBean,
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
     * The elements are Comparable, so Collections.sort on this list puts the highest sequence
     * first.
     */
    private ArrayList<TradeAreaFloor$GoodsFloorListBean> goodsFloorList;

    public String getBusinessGroupName() {
        return businessGroupName;
    }

    public String getBusinessGroupInfo() {
        return businessGroupInfo;
    }

    /**
     * Returns the stored list itself, so sorting it reorders this object's floors. It is null
     * until setGoodsFloorList is called.
     */
    public ArrayList<TradeAreaFloor$GoodsFloorListBean> getGoodsFloorList() {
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

    public void setGoodsFloorList(ArrayList<TradeAreaFloor$GoodsFloorListBean> goodsFloorList) {
        this.goodsFloorList = goodsFloorList;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
