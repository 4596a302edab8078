/*
 * Bus event carrying whether a password reset succeeded.
 */
package com.taldavio.p2n.xunbao.center.account;

import com.taldavio.p2n.frame.http.BusEvent;

public class ResetPasswordEvent extends BusEvent {
    public ResetPasswordEvent(boolean success) {
        super(success);
    }
}
