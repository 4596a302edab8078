/*
 * Bus event carrying whether an add-favorite call succeeded.
 */
package com.taldavio.p2n.xunbao.center.account;

import com.taldavio.p2n.frame.http.BusEvent;

public class FollowResultEvent extends BusEvent {
    public FollowResultEvent(boolean success) {
        super(success);
    }
}
