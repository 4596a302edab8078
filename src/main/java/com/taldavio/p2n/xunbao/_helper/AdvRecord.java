/*
 * Per-ad millisecond timestamp, stored in ScreenAdvController's static map and updated by tryShow
 * when that ad is shown.
 */
package com.taldavio.p2n.xunbao._helper;

public class AdvRecord {

    private String key;

    private long lastShown;

    public AdvRecord(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void setLastShown(long lastShown) {
        this.lastShown = lastShown;
    }

    public long getLastShown() {
        return lastShown;
    }
}
