package com.taldavio.p2n.xunbao.listener;

/**
 * Posted on the bus when the user's account changes: value is true after a login or a profile
 * change, false after a logout.
 */
public class UserEvent {
    /**
     * Public and not final: any holder of the event can change value.
     */
    public boolean value;

    public UserEvent(boolean value) {
        this.value = value;
    }
}
