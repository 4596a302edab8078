/*
 * Holds a user profile filled through setters: id, nickname, mobile number, status codes, image
 * addresses in several sizes, a login flag, an integral count and an unread count. Getters read
 * back the id, nickname, mobile number, big image, integral and sex number.
 */
package com.taldavio.p2n.xunbao._common.entity;

public class UserInfo {
    private String id;
    private String nickname;
    private String mobile;
    private int emailStatus;
    /**
     * Starts at -1 rather than 0 like the other ints, so getSexNo returns -1 until setSexNo is
     * called.
     */
    private int sexNo = -1;
    private String bigImg;
    private String midImg;
    private String smallImg;
    private String orgImg;
    private int headStatus;
    private int status;
    private boolean regLogin;
    /**
     * Plain int; setIntegral stores any value as given, with no bounds check.
     */
    private int integral;
    private int unreadCount;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getBigImg() {
        return bigImg;
    }

    public int getIntegral() {
        return integral;
    }

    public int getSexNo() {
        return sexNo;
    }

    public void setBigImg(String bigImg) {
        this.bigImg = bigImg;
    }

    public void setEmailStatus(int emailStatus) {
        this.emailStatus = emailStatus;
    }

    public void setHeadStatus(int headStatus) {
        this.headStatus = headStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    /**
     * Explicit no-argument constructor; since the class declares no other constructor, it behaves
     * like the default one.
     */
    public UserInfo() {
    }

    public void setMidImg(String midImg) {
        this.midImg = midImg;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOrgImg(String orgImg) {
        this.orgImg = orgImg;
    }

    public void setRegLogin(boolean regLogin) {
        this.regLogin = regLogin;
    }

    public void setSexNo(int sexNo) {
        this.sexNo = sexNo;
    }

    public void setSmallImg(String smallImg) {
        this.smallImg = smallImg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
