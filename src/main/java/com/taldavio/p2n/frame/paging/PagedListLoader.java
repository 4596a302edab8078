/*
 * A JSON POST request that loads one page into the list it shares with its ListAgency and reports
 * each outcome back to it. bindAgency must run before any response arrives, since every callback
 * uses the agency and the list. page starts at 0; refresh sets it to 1 and loadNextPage adds one.
 * fillParams turns page into an inclusive start/end range counted from 1. Subclasses decode items
 * in parseData, and parseList can do that work.
 */
package com.taldavio.p2n.frame.paging;

import com.taldavio.p2n.frame.app.AppUtils;
import com.taldavio.p2n.frame.http.ErrorMessage;
import com.taldavio.p2n.frame.http.JsonRequest;
import com.taldavio.p2n.frame.http.RequestSender;
import com.taldavio.p2n.xunbao.R;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class PagedListLoader<T> extends JsonRequest {
    protected int page;
    protected int pageSize = 10;
    protected List<T> data;
    private ListAgency agency;
    /**
     * Set in onBeforeSend, so every refresh after the first request cancels this loader's pending
     * request before sending again.
     */
    private boolean needsCancel = false;

    public PagedListLoader(Object tag, String url) {
        super(tag, url);
    }

    public static <T> void parseList(JSONObject response, String arrayField, List<T> listData, Class<T> cls) {
        JSONArray jList = response.optJSONArray(arrayField);
        // A missing or empty array adds nothing; otherwise each entry is converted to cls with
        // fastjson and appended.
        if (jList == null || jList.length() == 0) {
            return;
        }
        for (int i = 0; i < jList.length(); i++) {
            JSONObject jsonObject = jList.optJSONObject(i);
            listData.add(com.alibaba.fastjson.JSON.parseObject(jsonObject.toString(), cls));
        }
    }

    public static <T> void parseDataList(JSONObject response, List<T> listData, Class<T> cls) {
        parseList(response, "data", listData, cls);
    }

    private boolean hasData() {
        return data.size() != 0;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public abstract void parseData(JSONObject response, List<T> listData);

    @Override
    protected void showErrorMessage(ErrorMessage error) {
        agency.finishRefresh(hasData(), error);
        super.showErrorMessage(error);
    }

    protected void bindAgency(ListAgency agency, List<T> data) {
        this.agency = agency;
        this.data = data;
    }

    @Override
    protected void fillParams(HashMap<String, Object> params) {
        // Example: page 3 with pageSize 10 gives start 21 and end 30.
        params.put("start", (page - 1) * pageSize + 1);
        params.put("end", page * pageSize);
    }

    public void refresh() {
        page = 1;
        if (needsCancel) {
            RequestSender.cancel(this);
        }
        RequestSender.sendJsonPost(this);
    }

    @Override
    protected void onResponse(JSONObject response) {
        // 加载结束
        if (!isError(response, true)) {
            int oldSize;
            // A response for page 1 replaces the list instead of appending to it.
            if (page == 1 && data.size() != 0) {
                data.clear();
            }
            oldSize = data.size();
            parseData(response, data);
            // A page one item short still counts as full. With pageSize 10, nine new items keep
            // load-more on and eight turn it off.
            if (data.size() - oldSize < pageSize - 1/*考虑到json中会有异常数据*/) {
                agency.setNoMoreData();
            }
            agency.onDataLoaded();
        }
        // Runs after error responses too; the data_null message goes along with whether the list
        // holds any items.
        agency.finishRefresh(hasData(), new ErrorMessage(AppUtils.getString(R.string.data_null)));
    }

    public void loadNextPage() {
        page++;
        RequestSender.sendJsonPost(this);
    }

    @Override
    protected void onNetworkError() {
        agency.finishRefresh(hasData(), new ErrorMessage(AppUtils.getString(R.string.NetNull)));
    }

    @Override
    protected boolean onBeforeSend() {
        needsCancel = true;
        return false;
    }
}
