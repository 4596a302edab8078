/*
 * Runnable that ScreenAdvController posts to the main thread so that show runs there with the
 * given ad key.
 */
package com.taldavio.p2n.xunbao._helper;

class ShowAdvTask implements Runnable {

    final ScreenAdvController owner;
    final String adKey;

    ShowAdvTask(ScreenAdvController owner, String adKey) {
        this.owner = owner;
        this.adKey = adKey;
    }

    @Override
    public void run() {
        owner.show(adKey);
    }
}
