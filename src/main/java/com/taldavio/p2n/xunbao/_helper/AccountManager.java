/*
 * Eager singleton holding the current AccountInfo, loaded from PreferenceStore under "account"
 * when the class initializes. A non-null account counts as logged in, and setAccount and
 * saveAccount write it back.
 */
package com.taldavio.p2n.xunbao._helper;

import com.taldavio.p2n.xunbao._common.prefs.PreferenceStore;

import java.util.HashMap;

public final class AccountManager {

    private static AccountManager instance = new AccountManager();

    private AccountInfo account = PreferenceStore.getObject("account", AccountInfo.class);

    private AccountManager() {}

    public static AccountManager getInstance() {
        return instance;
    }

    public static void putUserId(HashMap<String, Object> params) {
        if (AccountManager.getInstance().isLoggedIn()) {
            params.put("userId", AccountManager.getInstance().getUserId());
        }
    }

    public void setAccount(AccountInfo account) {
        this.account = account;
        PreferenceStore.putObject("account", this.account);
    }

    public AccountInfo getAccount() {
        return account;
    }

    public boolean isLoggedIn() {
        return account != null;
    }

    /**
     * Throws NullPointerException when nobody is logged in; check isLoggedIn first, as putUserId
     * does.
     */
    public String getUserId() {
        return account.getUserId();
    }

    /**
     * Persists the held object after callers change it through getAccount, because those changes
     * live only in memory until then.
     */
    public void saveAccount() {
        PreferenceStore.putObject("account", account);
    }
}
