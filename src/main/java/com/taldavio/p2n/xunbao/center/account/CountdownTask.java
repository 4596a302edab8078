/*
 * Drives the verify-code countdown on the owner's button. Each run reschedules itself one second
 * later, then shows and decrements countdownSeconds; at zero it resets the button instead.
 */
package com.taldavio.p2n.xunbao.center.account;

import com.taldavio.p2n.frame.util.MainThreadHandler;

class CountdownTask implements Runnable {

    final SendVerifyCodeRequest owner;

    CountdownTask(SendVerifyCodeRequest owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.countdownSeconds == 0) {
            owner.resetButton(false);
        } else {
            MainThreadHandler.postDelayedByTag(owner.getTag(), owner.countdownTask, 1000L);
            // The post-decrement shows the current value first. A start of 60 therefore shows 60
            // down to 1, and the run that finds zero resets the button.
            owner.sendButton.setText(owner.countdownSeconds-- + "秒后重新发送");
        }
    }
}
