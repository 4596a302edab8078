/*
 * Holds one app release record that setters fill field by field. Only four values can be read
 * back: the integer version code, the display version name, the description and the download URL;
 * the other fields are set but have no getters in this class.
 */
package com.taldavio.p2n.xunbao._common.entity;

public class AppVersion {

    private String appUpId;
    private String appType;
    /**
     * Kept as an int next to the string name in appOutVersion, so two releases can be compared
     * numerically without parsing version text.
     */
    private int appVersion;      //版本号
    private String appOutVersion;//版本名
    private String appUpTime;
    private int appIsFroce;      //是否强制更新
    private String appDesc;
    private String appPhoto1;
    private String appPhoto2;
    private String appPhoto3;
    private String appPhoto4;
    private String appPhoto5;
    private String qrCode;
    private String appNotice;
    private String appDownloadUrl;

    /**
     * Returns the numeric version code; the readable name comes from getAppOutVersion instead.
     */
    public int getAppVersion() {
        return appVersion;
    }

    /**
     * Returned as stored, so it is null until setAppDownloadUrl has run.
     */
    public String getAppDownloadUrl() {
        return appDownloadUrl;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public String getAppOutVersion() {
        return appOutVersion;
    }

    public void setAppDesc(String appDesc) {
        this.appDesc = appDesc;
    }

    public void setAppDownloadUrl(String appDownloadUrl) {
        this.appDownloadUrl = appDownloadUrl;
    }

    public void setAppIsFroce(int appIsFroce) {
        this.appIsFroce = appIsFroce;
    }

    public void setAppNotice(String appNotice) {
        this.appNotice = appNotice;
    }

    public void setAppOutVersion(String appOutVersion) {
        this.appOutVersion = appOutVersion;
    }

    public void setAppPhoto1(String appPhoto1) {
        this.appPhoto1 = appPhoto1;
    }

    public void setAppPhoto2(String appPhoto2) {
        this.appPhoto2 = appPhoto2;
    }

    public void setAppPhoto3(String appPhoto3) {
        this.appPhoto3 = appPhoto3;
    }

    public void setAppPhoto4(String appPhoto4) {
        this.appPhoto4 = appPhoto4;
    }

    public void setAppPhoto5(String appPhoto5) {
        this.appPhoto5 = appPhoto5;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setAppUpId(String appUpId) {
        this.appUpId = appUpId;
    }

    public void setAppUpTime(String appUpTime) {
        this.appUpTime = appUpTime;
    }

    /**
     * Like the other setters, this stores the value with no checks, so a zero or negative code is
     * kept as given.
     */
    public void setAppVersion(int appVersion) {
        this.appVersion = appVersion;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
