/*
 * Describes one saved favourite, filled through setters, and turns its numeric createTime into a
 * display label through DateFormatUtils when the label is first asked for.
 */
package com.taldavio.p2n.xunbao._common.entity;

import com.taldavio.p2n.xunbao._common.util.DateFormatUtils;

public class FavoriteInfo {
    private String favoriteId;
    private String fid;
    private String userId;
    private int type;
    /**
     * Raw numeric timestamp; it is read only when getFormattedCreateTime builds the label.
     */
    private long createTime;
    private String fname;
    private String logo;
    private String sdesc;
    private String formattedCreateTime;   //收藏创建时间的格式化输出

    public String getFavoriteId() {
        return favoriteId;
    }

    public String getFid() {
        return fid;
    }

    public int getType() {
        return type;
    }

    public String getFname() {
        return fname;
    }

    public String getFormattedCreateTime() {
        // The label is built on the first call and then kept, so createTime must be set before the
        // first read; a later setCreateTime leaves the stored label as it was.
        if (formattedCreateTime == null)
            formattedCreateTime = DateFormatUtils.formatTimeLabel(createTime);
        return formattedCreateTime;
    }

    public String getSdesc() {
        return sdesc;
    }

    public String getLogo() {
        return logo;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFavoriteId(String favoriteId) {
        this.favoriteId = favoriteId;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setSdesc(String sdesc) {
        this.sdesc = sdesc;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
