/*
 * Fetches the tasks under a given task id for the current user, parses them into TaskResult items
 * and sets a TaskListResult. The first item with seq 0 is moved out of the list into selectedTask.
 * An error reply returns without an event.
 */
package com.taldavio.p2n.xunbao.center.account;

import com.taldavio.p2n.frame.http.ApiUrls;
import com.taldavio.p2n.frame.http.JsonRequest;
import com.taldavio.p2n.frame.paging.PagedListLoader;
import com.taldavio.p2n.xunbao._common.entity.TaskResult;
import com.taldavio.p2n.xunbao._helper.AccountManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class TaskListRequest extends JsonRequest {

    private String taskId;

    public TaskListRequest(Object context, String taskId) {
        super(context, ApiUrls.queryParentUserTaskUrl);
        this.taskId = taskId;
    }

    @Override protected void fillParams(HashMap<String, Object> params) {
        AccountManager.putUserId(params);
        params.put("taskId", taskId);
    }

    @Override protected void onSuccess(JSONObject json) {
        if (isError(json, true)) return;
        ArrayList<TaskResult> dataList = new ArrayList<>();
        PagedListLoader.parseDataList(json, dataList, TaskResult.class);
        TaskListResult result = new TaskListResult(true, dataList);
        // The entry with seq 0 is taken out of the list and reported separately
        for (int i = 0; i < dataList.size(); i++) {
            TaskResult task = dataList.get(i);
            // The break right after remove stops the loop, so at most one seq 0 item is moved. If
            // there is none, selectedTask stays null.
            if (task.getSeq() == 0) {
                dataList.remove(task);
                result.selectedTask = task;
                break;
            }
        }
        setHandler(result);
    }
}
