package com.taldavio.p2n.frame.app;

import com.taldavio.p2n.frame.activity.BaseActivity;

import java.lang.ref.WeakReference;

/**
 * Tracks the activity in the foreground: set when one resumes, cleared when that one is destroyed.
 */
public class AppContext {

    private static WeakReference<BaseActivity> current;

    /**
     * The resumed activity, or null when none is alive.
     */
    public static BaseActivity getInstance() {
        return current == null ? null : current.get();
    }

    public static void onActivityResumed(BaseActivity activity) {
        current = new WeakReference<>(activity);
    }

    public static void onActivityDestroyed(BaseActivity activity) {
        // Cleared only if the destroyed activity is still the current one, so a late destroy of an
        // older activity keeps the newer one.
        if (getInstance() == activity) {
            current = null;
        }
    }
}
