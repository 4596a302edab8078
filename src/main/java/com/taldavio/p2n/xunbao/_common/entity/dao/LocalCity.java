/*
 * Serializable afinal entity for the table LocalCity, holding an area name, an id, an int leave
 * and a parentId with plain getters and setters; unlike the other entities beside it, no field
 * carries the @Id annotation.
 */
package com.taldavio.p2n.xunbao._common.entity.dao;

import net.tsz.afinal.annotation.sqlite.Table;

import java.io.Serializable;

@Table(name = "LocalCity")
public class LocalCity implements Serializable {

    private String areaName;
    private String id;
    private int leave;
    private String parentId;

    public String getAreaName() {
        return areaName;
    }

    public String getId() {
        return id;
    }

    public int getLeave() {
        return leave;
    }

    public String getParentId() {
        return parentId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeave(int leave) {
        this.leave = leave;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
