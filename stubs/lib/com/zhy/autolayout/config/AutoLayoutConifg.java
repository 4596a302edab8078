/*
 * Unlike the library's init, which also measures the screen and offers getters for later scaling,
 * this stub records only the design size and exposes nothing.
 */
package com.zhy.autolayout.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Stand-in for AndroidAutoLayout's AutoLayoutConifg (sic; the library is not served by any
 * registry): init reads the design size from the manifest's application meta-data
 * design_width and design_height.
 */
public class AutoLayoutConifg {

    private static final String KEY_DESIGN_WIDTH = "design_width";
    private static final String KEY_DESIGN_HEIGHT = "design_height";
    private static final AutoLayoutConifg INSTANCE = new AutoLayoutConifg();

    private int designWidth;
    private int designHeight;

    private AutoLayoutConifg() {
    }

    public static AutoLayoutConifg getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        Bundle metaData;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            metaData = info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (metaData == null || !metaData.containsKey(KEY_DESIGN_WIDTH) || !metaData.containsKey(KEY_DESIGN_HEIGHT)) {
            throw new IllegalStateException("the manifest needs the meta-data " + KEY_DESIGN_WIDTH
                    + " and " + KEY_DESIGN_HEIGHT);
        }
        designWidth = metaData.getInt(KEY_DESIGN_WIDTH);
        designHeight = metaData.getInt(KEY_DESIGN_HEIGHT);
    }
}
