package com.taldavio.p2n.xunbao.treasure.request;

import com.taldavio.p2n.frame.http.BusEvent;
import com.taldavio.p2n.xunbao._common.entity.ActiveInfoDetail;

/**
 * Posted when a task has been received; the data is the activity whose task it is, if known.
 */
public class TaskStateEvent extends BusEvent<ActiveInfoDetail> {
    /**
     * The data is null when the receive started from a task button.
     */
    public TaskStateEvent(boolean success, ActiveInfoDetail data) {
        super(success, data);
    }
}
