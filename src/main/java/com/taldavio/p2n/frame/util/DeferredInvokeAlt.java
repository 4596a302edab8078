package com.taldavio.p2n.frame.util;

/**
 * Same behaviour as DeferredInvoke; either can be posted.
 */
class DeferredInvokeAlt implements Runnable {

    final ToastHelper target;
    final String key;

    DeferredInvokeAlt(ToastHelper target, String key) {
        this.target = target;
        this.key = key;
    }

    @Override
    public void run() {
        target.showNow(key);
    }
}
