/*
 * Posts to the static banner URL with no parameters and parses the reply's data into PositionEntry
 * objects.
 */
package com.taldavio.p2n.xunbao.treasure.request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import com.taldavio.p2n.frame.http.ApiUrls;
import com.taldavio.p2n.frame.http.JsonRequest;
import com.taldavio.p2n.frame.paging.PagedListLoader;
import com.taldavio.p2n.xunbao._common.entity.PositionEntry;

public class TaskListRequest extends JsonRequest {

    public TaskListRequest(Object tag) {
        super(tag, ApiUrls.staticBannerUrl);
    }

    @Override
    protected void fillParams(HashMap<String, Object> params) {
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onSuccess(JSONObject json) {
        // Only a non-error reply produces a TaskListResult. A fresh list is built for each reply
        // and handed over whole.
        if (!isError(json, true)) {
            List<PositionEntry> taskList = new ArrayList<>();
            PagedListLoader.parseDataList(json, taskList, PositionEntry.class);
            setHandler(new TaskListResult(true, taskList));
        }
    }
}
