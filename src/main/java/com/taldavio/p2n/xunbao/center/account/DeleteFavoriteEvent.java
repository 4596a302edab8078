/*
 * Bus event carrying whether a favorite deletion succeeded.
 */
package com.taldavio.p2n.xunbao.center.account;

import com.taldavio.p2n.frame.http.BusEvent;

public class DeleteFavoriteEvent extends BusEvent {
    public DeleteFavoriteEvent(boolean success) {
        super(success);
    }
}
