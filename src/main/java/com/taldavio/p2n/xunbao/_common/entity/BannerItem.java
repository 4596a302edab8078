/*
 * Carries one banner's id, title, image and link addresses, channel, and a load flag that callers
 * set and read. Both clone and copy produce a field-for-field copy.
 */
package com.taldavio.p2n.xunbao._common.entity;

public class BannerItem implements Cloneable {
    private String id;
    private String title;
    private String imgUrl;
    private String infoUrl;
    private String channel;
    private boolean optHasLoad;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getInfoUrl() {
        return infoUrl;
    }

    @Override
    public Object clone() {
        return copy();
    }

    public boolean isOptHasLoad() {
        return this.optHasLoad;
    }

    /**
     * super.clone copies every field into a new object, and the copy shares the same String
     * references. The class implements Cloneable, so the catch is never reached and the result is
     * never null.
     */
    public BannerItem copy() {
        BannerItem result = null;
        try {
            result = (BannerItem) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return result;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setInfoUrl(String infoUrl) {
        this.infoUrl = infoUrl;
    }

    public void setOptHasLoad(boolean optHasLoad) {
        this.optHasLoad = optHasLoad;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
