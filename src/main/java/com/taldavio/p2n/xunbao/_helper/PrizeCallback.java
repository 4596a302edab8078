package com.taldavio.p2n.xunbao._helper;

/**
 * Receives the prize index and payload that ShakeWheel.prepare stored, delivered through
 * SpinFinishTask.
 */
public interface PrizeCallback {
    public void onResult(int index, Object payload);
}
