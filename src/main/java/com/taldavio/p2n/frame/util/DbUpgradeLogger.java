/*
 * Listens for temp.db upgrades and only logs the old and new versions; it changes no schema.
 */
package com.taldavio.p2n.frame.util;

import android.database.sqlite.SQLiteDatabase;

final class DbUpgradeLogger implements net.tsz.afinal.FinalDb.DbUpdateListener {

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Logger.debug("DbUtils", "oldVersion = " + oldVersion);
        Logger.debug("DbUtils", "newVersion = " + newVersion);
    }
}
