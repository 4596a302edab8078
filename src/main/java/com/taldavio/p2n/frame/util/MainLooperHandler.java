package com.taldavio.p2n.frame.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Main-looper handler that releases a tagged post's entry once its message has run.
 */
final class MainLooperHandler extends Handler {

    MainLooperHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void dispatchMessage(Message msg) {
        // The token is read before dispatch and released after it, so the entry stays registered
        // while its message runs.
        Object token = msg.obj;
        super.dispatchMessage(msg);
        if (token instanceof TagEntry) {
            MainThreadHandler.releaseEntry((TagEntry) token);
        }
    }
}
