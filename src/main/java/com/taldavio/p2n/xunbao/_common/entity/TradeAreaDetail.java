/*
 * Extends TradeArea with the group's address, coordinates, description, area, photos and favourite
 * count. The inherited id, name, logo and distance stay in TradeArea and are read through its
 * getters. This class adds a collection text and a toString that shows only the name.
 */
package com.taldavio.p2n.xunbao._common.entity;

import com.taldavio.p2n.frame.app.AppUtils;
import com.taldavio.p2n.xunbao.R;

public class TradeAreaDetail extends TradeArea{
    private String businessGroupAreaId;
    private String businessGroupPhoto;
    /**
     * The photo that getPhotoUrl returns; businessGroupPhoto is a separate field with no getter.
     */
    private String businessPhotoPath;
    private String businessGroupOpId;
    private String businessGroupAddress;
    private double lat;
    private double lon;
    private String businessGroupInfo;
    private String businessGroupAreaName;
    private int collection;

    public TradeAreaDetail() {
    }

    public String getBusinessGroupAddress() {
        return businessGroupAddress;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getBusinessGroupInfo() {
        return businessGroupInfo;
    }

    public String getPhotoUrl() {
        // Reads businessPhotoPath, not businessGroupPhoto.
        return businessPhotoPath;
    }

    public String getBusinessGroupAreaName() {
        return businessGroupAreaName;
    }

    public String getCollectionText() {
        // Uses the same xxx_collection resource as StoreInfo, filled with this group's collection
        // count.
        return AppUtils.getString(R.string.xxx_collection, collection);
    }

    public void setBusinessGroupAddress(String businessGroupAddress) {
        this.businessGroupAddress = businessGroupAddress;
    }

    public void setBusinessGroupAreaId(String businessGroupAreaId) {
        this.businessGroupAreaId = businessGroupAreaId;
    }

    public void setBusinessGroupAreaName(String businessGroupAreaName) {
        this.businessGroupAreaName = businessGroupAreaName;
    }

    public void setBusinessGroupInfo(String businessGroupInfo) {
        this.businessGroupInfo = businessGroupInfo;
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

    public void setCollection(int collection) {
        this.collection = collection;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    @Override
    public String toString() {
        // Replaces TradeArea's longer form with the bare name, so any code that renders this
        // object as text shows only the name.
        return getBusinessGroupName();
    }

}
