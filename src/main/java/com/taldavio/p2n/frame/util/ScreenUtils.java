/*
 * Reads the current display size in pixels from the app context's resources.
 */
package com.taldavio.p2n.frame.util;

import com.taldavio.p2n.frame.app.AppUtils;

public class ScreenUtils {

    public static int getScreenWidth() {
        return AppUtils.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return AppUtils.getContext().getResources().getDisplayMetrics().heightPixels;
    }
}
