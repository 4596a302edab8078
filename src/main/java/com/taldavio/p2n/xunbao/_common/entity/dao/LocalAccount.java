package com.taldavio.p2n.xunbao._common.entity.dao;

import a.a.a.a.a.a_2;
import a.a.a.a.a.e;

/**
 * One stored row per account name, keyed by accountName.
 */
@e(a = "localAccount")
public class LocalAccount {

    @a_2
    private String accountName;
    private String accountPwd;
    /**
     * Stored as a long timestamp, unlike the Date used by other rows.
     */
    private long lastOptTime;
    private String accountImage;

    public String getAccountImage() {
        return accountImage;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountPwd() {
        return accountPwd;
    }

    public long getLastOptTime() {
        return lastOptTime;
    }

    public void setAccountImage(String accountImage) {
        this.accountImage = accountImage;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountPwd(String accountPwd) {
        this.accountPwd = accountPwd;
    }

    public void setLastOptTime(long lastOptTime) {
        this.lastOptTime = lastOptTime;
    }
}
