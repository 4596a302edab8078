package com.taldavio.p2n.frame.util;

import android.database.sqlite.SQLiteDatabase;

/**
 * Logs both versions and leaves the schema untouched.
 */
final class DbUpgradeLogger implements a.a.a.c_2 {

    @Override
    public void a(SQLiteDatabase db, int oldVersion, int newVersion) {
        Logger.debug("DbUtils", (Object) ("oldVersion = " + oldVersion));
        Logger.debug("DbUtils", (Object) ("newVersion = " + newVersion));
    }
}
