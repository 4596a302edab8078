/*
 * Event carrying the PositionEntry list parsed by TaskListRequest, together with the success flag.
 */
package com.taldavio.p2n.xunbao.treasure.request;

import java.util.List;

import com.taldavio.p2n.frame.http.BusEvent;
import com.taldavio.p2n.xunbao._common.entity.PositionEntry;

public class TaskListResult extends BusEvent<List<PositionEntry>> {
    public TaskListResult(boolean success, List<PositionEntry> data) {
        super(success, data);
    }
}
