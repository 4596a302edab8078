/*
 * Holds one area: its name, its id and the business groups inside it, kept as a list of the nested
 * bean type. Each bean carries a group's ids, name, address, photo paths, an integer distance and
 * coordinates, all filled through setters; only its id and name are read back. A public selected
 * flag lets callers mark an area directly.
 */
package com.taldavio.p2n.xunbao._common.entity;

import java.util.List;

public class QueryArea {
    private String areaName;
    /**
     * Null until setBizAreaList is called. getBizAreaList hands back this same list reference, so
     * a caller that changes it changes this area's list.
     */
    private List<BizAreaListBean> bizAreaList;

    public String getAreaName() {
        return areaName;
    }

    public List<BizAreaListBean> getBizAreaList() {
        return bizAreaList;
    }

    private String areaId;
    /**
     * Starts false and has no accessor, so code outside the class sets and reads it directly.
     */
    public boolean selected = false;

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setBizAreaList(List<BizAreaListBean> bizAreaList) {
        this.bizAreaList = bizAreaList;
    }

/**
 * Static nested, so instances can be created without an enclosing QueryArea.
 */
public static class BizAreaListBean {
    private String businessGroupId;

    public String getBusinessGroupId() {
        return businessGroupId;
    }

    public String getBusinessGroupName() {
        return businessGroupName;
    }

    private String businessGroupName;
    private String businessGroupAddress;
    private String businessGroupAreaId;
    /**
     * Whole number here, unlike the double distance in TradeAreaFloor.
     */
    private int distance;
    private String businessGroupLogoPath;
    private String businessGroupPhoto;
    private String businessPhotoPath;
    private String businessGroupOpId;
    private double lon;
    private double lat;

    public void setBusinessGroupAddress(String businessGroupAddress) {
        this.businessGroupAddress = businessGroupAddress;
    }

    public void setBusinessGroupAreaId(String businessGroupAreaId) {
        this.businessGroupAreaId = businessGroupAreaId;
    }

    public void setBusinessGroupId(String businessGroupId) {
        this.businessGroupId = businessGroupId;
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

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
}
