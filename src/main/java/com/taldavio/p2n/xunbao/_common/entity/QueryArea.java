package com.taldavio.p2n.xunbao._common.entity;

import java.util.List;

public class QueryArea {
    private String areaName;
    /**
     * Stays null until setBizAreaList is called. The getter hands back the stored list itself.
     */
    private List<QueryArea$BizAreaListBean> bizAreaList;

    public String getAreaName() {
        return areaName;
    }

    public List<QueryArea$BizAreaListBean> getBizAreaList() {
        return bizAreaList;
    }

    private String areaId;
    /**
     * Public, and no setter touches it. It starts false for every new instance.
     */
    public boolean selected = false;

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setBizAreaList(List<QueryArea$BizAreaListBean> bizAreaList) {
        this.bizAreaList = bizAreaList;
    }
}
