/*
 * Event for a task submission. It holds a success flag, the parsed ShakeGoods on success, and the
 * TaskSubmitRequest that posted it, kept in the package-private owner field.
 */
package com.taldavio.p2n.xunbao.shake.request;

import com.taldavio.p2n.frame.http.BusEvent;
import com.taldavio.p2n.xunbao._common.entity.ShakeGoods;

public class TaskSubmitResult extends BusEvent<ShakeGoods> {

    final TaskSubmitRequest owner;

    public TaskSubmitResult(TaskSubmitRequest owner, boolean success) {
        super(success);
        this.owner = owner;
    }

    public TaskSubmitResult(TaskSubmitRequest owner, boolean success, ShakeGoods body) {
        super(success, body);
        this.owner = owner;
    }
}
