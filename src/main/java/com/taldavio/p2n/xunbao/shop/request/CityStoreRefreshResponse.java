/*
 * Signal-only event with a success flag; this constructor attaches no list data.
 */
package com.taldavio.p2n.xunbao.shop.request;

import com.taldavio.p2n.frame.http.BusEvent;
import com.taldavio.p2n.xunbao._common.entity.TradeArea;

import java.util.List;

public class CityStoreRefreshResponse extends BusEvent<List<TradeArea>> {
    public CityStoreRefreshResponse(boolean success) {
        super(success);
    }
}
