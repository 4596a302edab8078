/*
 * Bus event set when a verification code is accepted.
 */
package com.taldavio.p2n.xunbao.center.account;

import com.taldavio.p2n.frame.http.BusEvent;

public class VerifyCodeSuccessEvent extends BusEvent {
    public VerifyCodeSuccessEvent(boolean success) {
        super(success);
    }
}
