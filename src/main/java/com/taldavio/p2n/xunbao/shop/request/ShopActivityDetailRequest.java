/*
 * Loads one activity's detail for the current user and posts it as a ShopActivityDetailResponse.
 * The user ID is always added, while the activity ID and the optional user task ID go out only
 * when non-null. setUserTaskId returns this so it can be chained after the constructor.
 */
package com.taldavio.p2n.xunbao.shop.request;

import com.taldavio.p2n.frame.http.ApiUrls;
import com.taldavio.p2n.frame.http.JsonRequest;
import com.taldavio.p2n.xunbao._common.entity.ActiveInfoDetail;
import com.taldavio.p2n.xunbao._helper.AccountManager;
import com.common.json.GsonUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class ShopActivityDetailRequest extends JsonRequest {
    public ShopActivityDetailRequest(Object reqObj, String activityId) {
        super(reqObj, ApiUrls.activityDetailUrl);
        this.activityId = activityId;
    }

    private String activityId;
    private String userTaskId;      // 用户任务ID

    public ShopActivityDetailRequest setUserTaskId(String userTaskId) {
        this.userTaskId = userTaskId;
        return this;
    }

    @Override
    protected void fillParams(HashMap<String, Object> param) {
        AccountManager.putUserId(param);
        if (activityId != null)
            param.put("activityId", activityId);

        if (userTaskId != null)
            param.put("userTaskId", userTaskId);
    }

    @Override
    protected void onSuccess(JSONObject res) {
        // On an error nothing is posted, so no failed event reaches subscribers.
        if (isError(res, true)) return;

        String note = getDataString(res);
        ActiveInfoDetail data = GsonUtil.fromJson(note, ActiveInfoDetail.class);

        setHandler(new ShopActivityDetailResponse(true, data));
    }
}
