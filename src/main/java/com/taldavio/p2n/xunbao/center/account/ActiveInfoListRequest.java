/*
 * Loads pages of ActiveInfoDetail items from the task list endpoint. It adds the user id and an
 * optional status filter to the base paging parameters.
 */
package com.taldavio.p2n.xunbao.center.account;

import com.taldavio.p2n.frame.http.ApiUrls;
import com.taldavio.p2n.frame.paging.PagedListLoader;
import com.taldavio.p2n.xunbao._common.entity.ActiveInfoDetail;
import com.taldavio.p2n.xunbao._helper.AccountManager;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class ActiveInfoListRequest extends PagedListLoader<ActiveInfoDetail> {
    private int status;
    public ActiveInfoListRequest(Object context,int status) {
        super(context, ApiUrls.myTaskListUrl);
        this.status=status;
    }
    @Override protected void fillParams(HashMap<String, Object> params) {
        super.fillParams(params);
        // A status of -1 means no filter and leaves the key out. For example, status 2 sends
        // status=2, while -1 sends no status key.
        if (status!=-1){
            params.put("status",status);
        }
        AccountManager.putUserId(params);
    }
    @Override
    public void parseData(JSONObject json, List<ActiveInfoDetail> list) {
        parseDataList(json, list, ActiveInfoDetail.class);
    }

}
