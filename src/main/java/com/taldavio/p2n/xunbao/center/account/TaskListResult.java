/*
 * Bus event carrying the parsed task list, plus the seq 0 task taken out of it, or null when none
 * was found.
 */
package com.taldavio.p2n.xunbao.center.account;

import com.taldavio.p2n.frame.http.BusEvent;
import com.taldavio.p2n.xunbao._common.entity.TaskResult;

import java.util.ArrayList;

public class TaskListResult extends BusEvent<ArrayList<TaskResult>> {

    public TaskResult selectedTask;

    public TaskListResult(boolean success, ArrayList<TaskResult> result) {
        super(success, result);
    }
}
