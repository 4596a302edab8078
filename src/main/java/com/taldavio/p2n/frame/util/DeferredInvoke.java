package com.taldavio.p2n.frame.util;

/**
 * Defers showNow for one key so it can be posted to a handler.
 */
class DeferredInvoke implements Runnable {

    final ToastHelper target;
    final String key;

    DeferredInvoke(ToastHelper target, String key) {
        this.target = target;
        this.key = key;
    }

    @Override
    public void run() {
        target.showNow(key);
    }
}
