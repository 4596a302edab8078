/*
 * A task that always reports state -1: computeState returns -1 and setup loads nothing.
 */
package com.taldavio.p2n.xunbao._helper.integral.task;

import com.taldavio.p2n.xunbao._helper.integral.IntegralTaskInfo;
import com.taldavio.p2n.xunbao._helper.integral.IntegralTask;

public class DisabledIntegralTask extends IntegralTask {
    @Override protected int computeState() {
        return -1;
    }

    @Override public void setup() {
    }

    public DisabledIntegralTask(IntegralTaskInfo taskInfo) {
        super(taskInfo);
    }
}
