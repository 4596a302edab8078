/*
 * Posted to the main thread after a spin ends; reports targetIndex and payload unless the wheel
 * was cancelled in the meantime or has no callback.
 */
package com.taldavio.p2n.xunbao._helper;

class SpinFinishTask implements Runnable {

    final ShakeWheel owner;

    SpinFinishTask(ShakeWheel owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (null != owner.callback && !owner.cancelled) {
            owner.callback.onResult(owner.targetIndex, owner.payload);
        }
    }
}
