/*
 * Bus event with a success flag and, through the second constructor, a String result.
 */
package com.taldavio.p2n.xunbao.center.account;

import com.taldavio.p2n.frame.http.BusEvent;

public class FavoriteCheckEvent extends BusEvent<String> {
    public FavoriteCheckEvent(boolean success) {
        super(success);
    }
    public FavoriteCheckEvent(boolean success, String result) {
        super(success, result);
    }
}
