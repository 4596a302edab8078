/*
 * Describes one store, filled through setters: its owner, contacts, coordinates, distance and how
 * often it has been favourited. Only a few fields have getters; the rest are set but not read in
 * this class. getDistanceText and getCollectionText build display strings from resources through
 * AppUtils.getString. setCommend and setIsCommend both write the same isCommend flag.
 */
package com.taldavio.p2n.xunbao._common.entity;

import com.taldavio.p2n.frame.app.AppUtils;
import com.taldavio.p2n.xunbao.R;

public class StoreInfo {
    private String storeId;
    private String businessGroupId;
    private String gateId;
    private String storeName;
    private String storeOwner;
    private String storeOwnerCard;
    private String storeAddress;
    private String storeZip;
    private String storeLogoPath;
    /**
     * Coordinates are doubles here, while GoodsInfo2 keeps its store coordinates as ints.
     */
    private double storeLat;
    private double storeLon;
    private String organizationCode;
    private String areaId;
    private String storeMobile;
    private String storeTelephone;
    private String storeQq;
    private String storeEmail;
    private String opId;
    private String storeContact;
    private int surplus;
    private int collection;  //商户被收藏多少次
    /**
     * A double; getDistanceText divides it by 1000 before formatting.
     */
    private double distance;
    private boolean isCommend;
    private int gcMainId;
    /**
     * Separate from collection; only collection feeds getCollectionText.
     */
    private int favoriteCount;
    private String businessGroupName;
    private int storeStatus;

    public int getSurplus() {
        return surplus;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getBusinessGroupId() {
        return businessGroupId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public String getStoreLogoPath() {
        return storeLogoPath;
    }

    public String getStoreContact() {
        return storeContact;
    }

    public String getBusinessGroupName() {
        return businessGroupName;
    }

    public String getDistanceText() {
        // Dividing by 1000d keeps the division in floating point: 2500 becomes 2.5, which the
        // distance_km resource formats and which is prefixed with 距离>.
        return "距离>" + AppUtils.getString(R.string.distance_km, distance/1000d);
    }

    public int getCollection() {
        return collection;
    }

    public String getCollectionText() {
        // Passes the collection count as the argument of the xxx_collection resource string.
        return AppUtils.getString(R.string.xxx_collection, collection);
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setBusinessGroupId(String businessGroupId) {
        this.businessGroupId = businessGroupId;
    }

    public void setBusinessGroupName(String businessGroupName) {
        this.businessGroupName = businessGroupName;
    }

    public void setCollection(int collection) {
        this.collection = collection;
    }

    public void setCommend(boolean commend) {
        // Writes the same field as setIsCommend, so either method sets the flag and whichever runs
        // last wins.
        isCommend = commend;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public void setGateId(String gateId) {
        this.gateId = gateId;
    }

    public void setGcMainId(int gcMainId) {
        this.gcMainId = gcMainId;
    }

    public void setIsCommend(boolean isCommend) {
        this.isCommend = isCommend;
    }

    public void setOpId(String opId) {
        this.opId = opId;
    }

    public void setOrganizationCode(String organizationCode) {
        this.organizationCode = organizationCode;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public void setStoreContact(String storeContact) {
        this.storeContact = storeContact;
    }

    public void setStoreEmail(String storeEmail) {
        this.storeEmail = storeEmail;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreLat(double storeLat) {
        this.storeLat = storeLat;
    }

    public void setStoreLogoPath(String storeLogoPath) {
        this.storeLogoPath = storeLogoPath;
    }

    public void setStoreLon(double storeLon) {
        this.storeLon = storeLon;
    }

    public void setStoreMobile(String storeMobile) {
        this.storeMobile = storeMobile;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreOwer(String storeOwner) {
        this.storeOwner = storeOwner;
    }

    public void setStoreOwnerCard(String storeOwnerCard) {
        this.storeOwnerCard = storeOwnerCard;
    }

    public void setStoreQq(String storeQq) {
        this.storeQq = storeQq;
    }

    public void setStoreStatus(int storeStatus) {
        this.storeStatus = storeStatus;
    }

    public void setStoreTelephone(String storeTelephone) {
        this.storeTelephone = storeTelephone;
    }

    public void setStoreZip(String storeZip) {
        this.storeZip = storeZip;
    }

    public void setSurplus(int surplus) {
        this.surplus = surplus;
    }

}
