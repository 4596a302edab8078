/*
 * Event for QueryAreaRequest. The one-argument constructor serves failures and carries no list,
 * while the two-argument one carries the parsed areas.
 */
package com.taldavio.p2n.xunbao.treasure.request;

import java.util.List;

import com.taldavio.p2n.frame.http.BusEvent;
import com.taldavio.p2n.xunbao._common.entity.QueryArea;

public class QueryAreaResult extends BusEvent<List<QueryArea>> {
    public QueryAreaResult(boolean success) {
        super(success);
    }

    public QueryAreaResult(boolean success, List<QueryArea> data) {
        super(success, data);
    }
}
