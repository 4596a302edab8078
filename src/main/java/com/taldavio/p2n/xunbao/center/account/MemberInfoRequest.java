/*
 * Fetches one member's profile by id and keeps it as a UserInfo, which callers read through
 * getDetail.
 */
package com.taldavio.p2n.xunbao.center.account;

import com.taldavio.p2n.frame.http.ApiUrls;
import com.taldavio.p2n.frame.http.JsonRequest;
import com.taldavio.p2n.xunbao._common.entity.UserInfo;

import java.util.HashMap;

import org.json.JSONObject;

public class MemberInfoRequest extends JsonRequest {

    private String id;
    private UserInfo detail;

    public MemberInfoRequest(Object context, String id) {
        super(context, ApiUrls.getMemberForAppUrl);
        this.id = id;
    }

    @Override protected void fillParams(HashMap<String, Object> params) {
        params.put("id", id);
    }

    @Override protected void onSuccess(JSONObject json) {
        if (isError(json, true)) return;
        // The data field is read as a string and bound to UserInfo with fastjson. detail stays
        // null until a reply without error arrives.
        detail = com.alibaba.fastjson.JSON.parseObject(json.optString("data"), UserInfo.class);
    }

    public UserInfo getDetail() {
        return detail;
    }
}
