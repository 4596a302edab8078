/*
 * Bus event set once registration succeeds and the login has been saved.
 */
package com.taldavio.p2n.xunbao.center.account;

import com.taldavio.p2n.frame.http.BusEvent;

public final class RegisterSuccessEvent extends BusEvent {
    public RegisterSuccessEvent(boolean success) {
        super(success);
    }

}
