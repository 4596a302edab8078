/*
 * Holds a position and its address parts. matchAdCode turns the province, city and district names
 * into an area id from a local table. It walks down one level at a time and filters each query by
 * the id found at the level above. The deepest id it finds is stored in adCode.
 */
package com.taldavio.p2n.frame.location;

import com.taldavio.p2n.frame.util.DbUtils;
import com.taldavio.p2n.frame.util.Logger;
import com.taldavio.p2n.xunbao._common.entity.dao.LocalCity;

import java.io.Serializable;
import java.util.List;

public class LocationInfo implements Serializable {
    /**
     * Fixed so that serialized copies still load after compatible changes to the class.
     */
    private static final long serialVersionUID = -2436203568260126205L;

    private double longitude;
    private double latitude;
    private String province;
    private String city;
    private String district;
    private String street;
    private String address;
    private String poi;
    private String cityCode;
    //区域唯一性编码
    private String adCode;

    /**
     * Recursive lookup. Level 1 matches the province with the 省 suffix removed, level 2 the city
     * and level 3 the district, and a matching row's id becomes the parent for the next level. The
     * walk stops at level 4 or at the first level with no match, and the last id found becomes
     * adCode. If even the province has no match, adCode becomes null.
     */
    private void resolveAdCode(String parentId, int leave) {
        String areaName;
        switch (leave) {
            case 1:
                areaName = province.replace("省", "");
                break;
            case 2:
                areaName = city;
                break;
            case 3:
                areaName = district;
                break;
            default:
                this.adCode = parentId;
                return;
        }
        // Names go through quoteValue so an embedded double quote cannot end the quoted literal; a
        // null parentId at level 1 appears in the query as the text null.
        String condition = String.format("parentId=\"%1$s\" and areaName=\"%2$s\"" +
                " and leave=%3$d", quoteValue(parentId), quoteValue(areaName), leave);
        Logger.debug("LocationInfo", "condition = " + condition);
        List<LocalCity> cities = DbUtils.getFixedDb().findAllByWhere(LocalCity.class, condition);
        // If several rows share a name, only the first is used.
        if (cities.size() != 0) {
            parentId = cities.get(0).getId();
            resolveAdCode(parentId, leave + 1);
        } else {
            adCode = parentId;
        }
    }

    /**
     * Doubles each double quote, the SQL way of escaping it inside a quoted string.
     */
    private static String quoteValue(String value) {
        return String.valueOf(value).replace("\"", "\"\"");
    }


    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCity() {
        return city;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistrict() {
        return district;
    }

    public void setPoi(String poi) {
        this.poi = poi;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    /**
     * Overwrites adCode with a fresh lookup, running up to three database queries.
     */
    public void matchAdCode() {
        Logger.debug("LocationInfo", "matchAdCode() called with: " + "");
        resolveAdCode(null, 1);
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    @Override
    public String toString() {
        return "LocationInfo{" +
                "longitude=" + longitude +
                ", latitude=" + latitude +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", district='" + district + '\'' +
                ", street='" + street + '\'' +
                ", address='" + address + '\'' +
                ", poi='" + poi + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", adCode='" + adCode + '\'' +
                '}';
    }
}
