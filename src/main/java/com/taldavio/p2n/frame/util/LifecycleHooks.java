package com.taldavio.p2n.frame.util;

import android.app.Activity;
import android.app.Application;

public class LifecycleHooks {

    /**
     * Both hooks are intentionally no-ops.
     */
    public static void onApplicationEvent(Application application) {
    }

    public static void onActivityEvent(Activity activity) {
    }
}
