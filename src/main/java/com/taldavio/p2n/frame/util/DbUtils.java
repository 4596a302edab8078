package com.taldavio.p2n.frame.util;

import com.taldavio.p2n.frame.app.AppUtils;

public class DbUtils {

    private static a.a.a.a_2 fixedDb, tempDb;

    /**
     * Updates when the key already exists in the temp database and inserts otherwise; the check
     * and the write are not atomic.
     */
    public static <T> void saveOrUpdate(String key, Class<T> clz, T obj) {
        if (getTempDb().a(key, clz) == null) {
            getTempDb().a(obj);
        } else {
            getTempDb().b(obj);
        }
    }

    public static a.a.a.a_2 getFixedDb() {
        initFixedDb();
        return fixedDb;
    }

    public static void initFixedDb() {
        if (fixedDb == null) {
            synchronized (DbUtils.class) {
                if (fixedDb == null) {
                    // Opened lazily once per process.
                    fixedDb = a.a.a.a_2.a(AppUtils.getContext(), "fixed.db", true);
                }
            }
        }
    }

    public static void initTempDb() {
        if (tempDb == null) {
            synchronized (DbUtils.class) {
                if (tempDb == null) {
                    // The temp database is at version 2; upgrades only log the versions, so the
                    // stored data is kept as-is.
                    tempDb = a.a.a.a_2.a(AppUtils.getContext(), "temp.db", true, 2, new DbUpgradeLogger());
                }
            }
        }
    }

    public static a.a.a.a_2 getTempDb() {
        initTempDb();
        return tempDb;
    }
}
