/*
 * Afinal SQLite entity for the table localAccount, a plain holder of four fields with accountName
 * as the primary key, so the table keeps one row per account name.
 */
package com.taldavio.p2n.xunbao._common.entity.dao;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

@Table(name = "localAccount")
public class LocalAccount {

    @Id
    private String accountName;
    /**
     * Holds the exact string passed to setAccountPwd; nothing in this class encodes or changes it.
     */
    private String accountPwd;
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
