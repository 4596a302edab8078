/*
 * Runnable that applies the owner's button text and enabled state. resetButton uses it when it is
 * called off the main thread.
 */
package com.taldavio.p2n.xunbao.center.account;

class ResetButtonTask implements Runnable {

    final SendVerifyCodeRequest owner;
    final boolean enabled;

    ResetButtonTask(SendVerifyCodeRequest owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        owner.updateButtonText(enabled);
    }
}
