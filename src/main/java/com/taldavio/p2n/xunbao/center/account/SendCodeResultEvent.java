/*
 * Bus event carrying the data string returned when a verification code is sent.
 */
package com.taldavio.p2n.xunbao.center.account;

import com.taldavio.p2n.frame.http.BusEvent;

public final class SendCodeResultEvent extends BusEvent {
    public SendCodeResultEvent(String result) {
        super(result);
    }

}
