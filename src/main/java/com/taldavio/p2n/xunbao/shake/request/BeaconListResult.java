/*
 * Carries the outcome of the beacon scan request: a success flag and, on success, the list of
 * TaskWinRecord entries parsed from the server's data array.
 */
package com.taldavio.p2n.xunbao.shake.request;

import com.taldavio.p2n.frame.http.BusEvent;
import com.taldavio.p2n.xunbao._common.entity.TaskWinRecord;

import java.util.List;

public class BeaconListResult extends BusEvent<List<TaskWinRecord>> {

    public BeaconListResult(boolean success) {
        super(success);
    }

    public BeaconListResult(boolean success, List<TaskWinRecord> body) {
        super(success, body);
    }

}
