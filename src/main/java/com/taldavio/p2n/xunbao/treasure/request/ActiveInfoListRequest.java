/*
 * Paged list request on the task list URL: the base loader's parameters plus the member's user id
 * go out, and each response's data list is parsed into ActiveInfoDetail rows.
 */
package com.taldavio.p2n.xunbao.treasure.request;

import com.taldavio.p2n.frame.http.ApiUrls;
import com.taldavio.p2n.frame.paging.PagedListLoader;
import com.taldavio.p2n.xunbao._common.entity.ActiveInfoDetail;
import com.taldavio.p2n.xunbao._helper.AccountManager;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/** The task centre's list: every activity that has a task, with this member's state of it. */
public class ActiveInfoListRequest extends PagedListLoader<ActiveInfoDetail> {
    public ActiveInfoListRequest(Object context) {
        super(context, ApiUrls.taskListUrl);
    }
    @Override protected void fillParams(HashMap<String, Object> params) {
        // super runs first so the base loader's parameters stay, then the user id is added.
        super.fillParams(params);
        AccountManager.putUserId(params);
    }
    @Override
    public void parseData(JSONObject json, List<ActiveInfoDetail> list) {
        parseDataList(json, list, ActiveInfoDetail.class);
    }
}
