/*
 * A no-argument action callback that runs when some action fires.
 */
package com.taldavio.p2n.frame.listener;

public interface SimpleCallback {

    void onAction();
}
