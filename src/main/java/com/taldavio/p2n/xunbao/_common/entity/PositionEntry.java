/*
 * Holds one placement entry with an id, name, title, position code, image address and link
 * address, all filled through setters. Only the image and link addresses are read back, each
 * returned as stored.
 */
package com.taldavio.p2n.xunbao._common.entity;

public class PositionEntry {
    private int id;
    private String name;
    private String title;
    private String positionCode;
    private String webImgUrl;
    private String infoUrl;

    public String getInfoUrl() {
        return infoUrl;
    }

    public String getWebImgUrl() {
        return webImgUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInfoUrl(String infoUrl) {
        this.infoUrl = infoUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPositionCode(String positionCode) {
        this.positionCode = positionCode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWebImgUrl(String webImgUrl) {
        this.webImgUrl = webImgUrl;
    }
}
