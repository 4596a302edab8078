/*
 * Application entry point that publishes itself as the static context, then sets up crash
 * handling, lifecycle hooks, image loading and auto-layout before logging the device info.
 */
package com.taldavio.p2n.frame.app;

import android.app.Application;
import android.content.Context;

import com.taldavio.p2n.frame.image.ImageLoaders;
import com.taldavio.p2n.frame.util.LifecycleHooks;
import com.taldavio.p2n.frame.util.Logger;

public class MyApp extends Application {
    static Context instance;
    @Override
    public void onCreate() {
        super.onCreate();
        // Has to come first because AppUtils.getContext, used by the crash handler and
        // getDeviceInfo, reads this field.
        instance = this;
        Logger.debug("MyApp", "onCreate() called with: " + "");
        // Installed before the other initialisers so that a failure inside them goes through the
        // crash report.
        CrashHandler.install();
        LifecycleHooks.onApplicationEvent(this);
        ImageLoaders.init(this);
        com.zhy.autolayout.config.AutoLayoutConifg.getInstance().init(this);
        Logger.debug("MyApp", "AppUtils.getDeviceInfo() = " + AppUtils.getDeviceInfo());

    }
}
