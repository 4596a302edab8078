package com.taldavio.p2n.xunbao.launch.request;

import com.taldavio.p2n.frame.http.ApiUrls;
import com.taldavio.p2n.frame.http.JsonRequest;
import com.taldavio.p2n.frame.paging.PagedListLoader;
import com.taldavio.p2n.xunbao._common.entity.TaskReceive;
import com.taldavio.p2n.xunbao._helper.task.LocalTaskManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * After login: fetches the tasks the user has received and not finished, and puts them in place of
 * the local ones, so their sub-tasks show again near their beacons.
 */
public class UserLaunchRequest extends JsonRequest {

    private final String userId;
    private List<TaskReceive> tasks;

    public UserLaunchRequest(String userId) {
        // The user id is sent twice: appended to the URL path and as the userId param.
        super(null, ApiUrls.syncMyTaskUrl + userId);
        this.userId = userId;
    }

    @Override
    protected void fillParams(HashMap<String, Object> params) {
        params.put("userId", userId);
    }

    @Override
    protected void onSuccess(JSONObject json) {
        // On an error reply tasks stays null, so onResponse leaves the local tasks as they are.
        if (isError(json, false)) return;
        List<TaskReceive> list = new ArrayList<>();
        PagedListLoader.parseDataList(json, list, TaskReceive.class);
        // An empty list is still set, so a reply with no tasks passes an empty list to
        // replaceTaskList.
        tasks = list;
    }

    @Override
    protected void onResponse(JSONObject response) {
        // tasks is null until a reply without error has been parsed.
        if (tasks != null) {
            LocalTaskManager.getInstance().replaceTaskList(tasks);
        }
    }
}
