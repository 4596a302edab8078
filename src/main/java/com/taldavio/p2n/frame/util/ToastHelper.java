/*
 * Shows short messages through one lazily built Toast held by a singleton. show and showDelayed
 * both go to dispatchToast, which calls showNow directly on the main thread and otherwise posts a
 * DeferredInvoke to MainThreadHandler. showNow reuses the same Toast each time, changing only its
 * text and duration.
 */
package com.taldavio.p2n.frame.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.taldavio.p2n.frame.app.AppUtils;

/**
 * 弹出系统信息
 */
public class ToastHelper {
    private Toast toast;
    private static final ToastHelper instance = new ToastHelper();

    /**
     * 显示toast
     */
    public static void show(String message) {
        instance.dispatchToast(message, 0);
    }

    /**
     * 显示toast
     *
     * @param delayMillis delay before it shows, in ms
     */
    public static void showDelayed(String message, int delayMillis) {
        instance.dispatchToast(message, delayMillis);
    }

    final void showNow(String message) {
        if (toast == null) {
            toast = new Toast(AppUtils.getContext());
            LayoutInflater inflater = (LayoutInflater) AppUtils.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Uses the framework's own transient_notification layout, looked up by name, and
            // centers it on screen.
            View v = inflater.inflate(Resources.getSystem().getIdentifier("transient_notification", "layout", "android"), null);
            toast.setView(v);
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        // Length counts chars: "Saved" (5) stays short, while an 8-character message is shown
        // long.
        if (message.length() >= 8)
            toast.setDuration(Toast.LENGTH_LONG);
        else
            toast.setDuration(Toast.LENGTH_SHORT);
        toast.setText(message);
        toast.show();
    }

    /**
     * Off the main thread with a zero delay, the toast is still posted, 50 ms later, since a Toast
     * must be shown from the main looper's thread.
     */
    private void dispatchToast(String message, int delayMillis) {
        // A nonzero delay posts the toast; the display time follows the message length.
        if (delayMillis != 0)
            MainThreadHandler.postDelayedToMain(new DeferredInvoke(this, message), delayMillis);
        else if (Looper.myLooper() == Looper.getMainLooper())
            showNow(message);
        else
            MainThreadHandler.postDelayedToMain(new DeferredInvoke(this, message), 50L);
    }
}
