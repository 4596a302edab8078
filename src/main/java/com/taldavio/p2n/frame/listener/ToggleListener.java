/*
 * A callback that receives the new on or off state after a toggle.
 */
package com.taldavio.p2n.frame.listener;

public interface ToggleListener {

    void onToggle(boolean flag);
}
