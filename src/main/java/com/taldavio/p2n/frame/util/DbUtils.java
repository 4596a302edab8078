/*
 * Gives lazy access to two FinalDb databases. fixed.db is filled once with the city table from a
 * raw text resource. temp.db is created at schema version 2, and its upgrades are only logged.
 * saveOrUpdate writes to temp.db. Each getter builds its database on first use under the class
 * lock.
 */
package com.taldavio.p2n.frame.util;

import com.taldavio.p2n.frame.app.AppUtils;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.dao.LocalCity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class DbUtils {

    private static net.tsz.afinal.FinalDb fixedDb, tempDb;

    /**
     * Looks the key up by id in temp.db to choose between insert and update, so key must be the id
     * stored in obj.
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
                    net.tsz.afinal.FinalDb db = net.tsz.afinal.FinalDb.create(AppUtils.getContext(), "fixed.db", true);
                    // Seeds the table only when it holds no rows, so later starts reuse the cities
                    // already stored.
                    if (db.findAll(LocalCity.class).isEmpty()) {
                        loadCities(db);
                    }
                    // The field is assigned only after seeding, so other threads either see null
                    // and wait on the lock or get a filled database.
                    fixedDb = db;
                }
            }
        }
    }

    /**
     * Fills the empty city table from res/raw/local_city.txt, one "id,parentId,leave,areaName" row a
     * line; top-level rows have the parentId "null".
     */
    private static void loadCities(net.tsz.afinal.FinalDb db) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                AppUtils.getContext().getResources().openRawResource(R.raw.local_city), "UTF-8"))) {
            for (String line; (line = reader.readLine()) != null; ) {
                // Each line needs at least four comma-separated fields, or the indexing below
                // throws. For example, "5,1,2,X" gives id "5", parentId "1", leave 2 and areaName
                // "X".
                String[] row = line.split(",");
                LocalCity city = new LocalCity();
                city.setId(row[0]);
                city.setParentId(row[1]);
                city.setLeave(Integer.parseInt(row[2]));
                city.setAreaName(row[3]);
                db.save(city);
            }
        } catch (IOException e) {
            // A read failure becomes an unchecked exception, so initFixedDb fails and leaves
            // fixedDb null.
            throw new IllegalStateException(e);
        }
    }

    public static void initTempDb() {
        if (tempDb == null) {
            synchronized (DbUtils.class) {
                if (tempDb == null) {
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
