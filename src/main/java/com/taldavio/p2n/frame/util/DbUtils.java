package com.taldavio.p2n.frame.util;

import com.taldavio.p2n.frame.app.AppUtils;

public class DbUtils {

    private static net.tsz.afinal.FinalDb fixedDb, tempDb;

    /**
     * Updates when the key already exists in the temp database and inserts otherwise; the check
     * and the write are not atomic.
     */
    public static <T> void saveOrUpdate(String key, Class<T> clz, T obj) {
        if (getTempDb().findById(key, clz) == null) {
            getTempDb().save(obj);
        } else {
            getTempDb().update(obj);
        }
    }

    public static net.tsz.afinal.FinalDb getFixedDb() {
        initFixedDb();
        return fixedDb;
    }

    public static void initFixedDb() {
        if (fixedDb == null) {
            synchronized (DbUtils.class) {
                if (fixedDb == null) {
                    // Opened lazily once per process.
                    fixedDb = net.tsz.afinal.FinalDb.create(AppUtils.getContext(), "fixed.db", true);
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
                    tempDb = net.tsz.afinal.FinalDb.create(AppUtils.getContext(), "temp.db", true, 2, new DbUpgradeLogger());
                }
            }
        }
    }

    public static net.tsz.afinal.FinalDb getTempDb() {
        initTempDb();
        return tempDb;
    }
}
