package com.taldavio.p2n.xunbao.launch.sync;

import com.taldavio.p2n.frame.http.ApiUrls;
import com.taldavio.p2n.frame.http.JsonRequest;
import com.taldavio.p2n.frame.paging.PagedListLoader;
import com.taldavio.p2n.frame.util.DbUtils;
import com.taldavio.p2n.xunbao._common.entity.UserToolsInfo;
import com.taldavio.p2n.xunbao._common.entity.dao.PropInfoDao;
import com.taldavio.p2n.xunbao._helper.AccountManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Syncs the props the user owns into the temp database (one PropInfoDao row per owned prop, keyed
 * by its userToolsId, which the draws send back), then posts a forced RefreshEvent to the tag.
 */
public class PropSyncRequest extends JsonRequest {

    public PropSyncRequest(Object tag) {
        super(tag, ApiUrls.myToolsUrl);
    }

    @Override
    protected void fillParams(HashMap<String, Object> params) {
        AccountManager.putUserId(params);
    }

    @Override
    protected void onSuccess(JSONObject json) {
        // An error reply leaves the stored props untouched and posts no event.
        if (isError(json, false)) return;
        List<UserToolsInfo> tools = new ArrayList<>();
        PagedListLoader.parseDataList(json, tools, UserToolsInfo.class);
        // All stored props are deleted before saving, so props the user no longer owns disappear;
        // an empty reply leaves the table empty.
        DbUtils.getTempDb().deleteAll(PropInfoDao.class);
        for (UserToolsInfo tool : tools) {
            PropInfoDao prop = new PropInfoDao();
            prop.setToolsId(tool.getUserToolsId());
            prop.setName(tool.getToolsName());
            prop.setThumb(tool.getToolsLogo());
            prop.setFunction(tool.getFunction());
            prop.setAmount(tool.getAmount());
            DbUtils.getTempDb().save(prop);
        }
        // force is always true here, even when the list is unchanged or empty.
        setHandler(new RefreshEvent(true));
    }
}
