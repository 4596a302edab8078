/*
 * Event holding the shake-around outcome: a success flag and, when successful, the single
 * TaskWinRecord that ShakeAroundRequest parsed.
 */
package com.taldavio.p2n.xunbao.shake.request;

import com.taldavio.p2n.frame.http.BusEvent;
import com.taldavio.p2n.xunbao._common.entity.TaskWinRecord;

public class ShakeAroundResult extends BusEvent<TaskWinRecord> {
    public ShakeAroundResult(boolean success) {
        super(success);
    }

    public ShakeAroundResult(boolean success, TaskWinRecord body) {
        super(success, body);
    }

}
