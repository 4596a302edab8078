/*
 * Bus event set after a login reply without error.
 */
package com.taldavio.p2n.xunbao.center.account;

import com.taldavio.p2n.frame.http.BusEvent;

public class LoginSuccessEvent extends BusEvent {
    public LoginSuccessEvent(boolean success) {
        super(success);
    }
}
