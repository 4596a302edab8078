/*
 * Describes a business group with its id, name, logo and distance, and formats the distance
 * through a resource string. It is the base class of TradeAreaDetail.
 */
package com.taldavio.p2n.xunbao._common.entity;

import com.taldavio.p2n.frame.app.AppUtils;
import com.taldavio.p2n.xunbao.R;

public class TradeArea {
    private String businessGroupId;
    private String businessGroupName;
    private String businessGroupLogoPath;
    /**
     * An int; getDistanceText divides it by a float so the fractional part is kept.
     */
    private int distance;
    public TradeArea() {
    }
    public String getBusinessGroupId() {
        return businessGroupId;
    }

    public String getBusinessGroupName() {
        return businessGroupName;
    }

    public String getBusinessGroupLogoPath() {
        return businessGroupLogoPath;
    }

    public String getDistanceText() {
        // The f suffix forces float division: 1500 gives 1.5 rather than the 1 that integer
        // division would give.
        return AppUtils.getString(R.string.distance_km, distance/1000f);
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

    public void setDistance(int distance) {
        this.distance = distance;
    }

    @Override
    public String toString() {
        // distance is left out of this text.
        return "TradeArea{" +
                "businessGroupId='" + businessGroupId + '\'' +
                ", businessGroupName='" + businessGroupName + '\'' +
                ", businessGroupLogoPath='" + businessGroupLogoPath + '\'' +
                '}';
    }
}
