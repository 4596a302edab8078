package com.taldavio.p2n.frame.util;

/**
 * Defers showNow for one message so it can be posted to a handler.
 */
class DeferredInvoke implements Runnable {

    final ToastHelper target;
    final String message;

    DeferredInvoke(ToastHelper target, String message) {
        this.target = target;
        this.message = message;
    }

    @Override
    public void run() {
        target.showNow(message);
    }
}
