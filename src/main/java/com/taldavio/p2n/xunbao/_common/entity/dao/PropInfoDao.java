/*
 * Data row for the afinal-mapped PropInfoDao table; PropSyncRequest fills one per owned prop from
 * UserToolsInfo, taking toolsId from userToolsId, thumb from toolsLogo, and name, function and
 * amount as they come.
 */
package com.taldavio.p2n.xunbao._common.entity.dao;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

/**
 * One owned prop per row, keyed by toolsId; amount is how many of it the user still holds.
 */
@Table(name = "PropInfoDao")
public class PropInfoDao {

    @Id
    private String toolsId;
    private String name;
    private String thumb;
    private String function;
    private int amount;

    public int getAmount() {
        return amount;
    }

    public String getFunction() {
        return function;
    }

    public String getName() {
        return name;
    }

    public String getThumb() {
        return thumb;
    }

    public String getToolsId() {
        return toolsId;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setToolsId(String toolsId) {
        this.toolsId = toolsId;
    }
}
