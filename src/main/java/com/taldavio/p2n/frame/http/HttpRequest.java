/*
 * Base class for one backend call. A subclass fills parameters and may override hooks;
 * RequestSender sends the request and ResponseCallback drives the hooks. The order is onBeforeSend
 * before sending, onSuccess on the worker thread after the body parses, then onResponse or
 * showErrorMessage on the main thread, and finally dispatchResult, which posts the handler event
 * tagged with this request's tag. Static helpers read the backend's envelope: a numeric code where
 * 0 means success, a msg text and a data payload.
 */
package com.taldavio.p2n.frame.http;

import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.taldavio.p2n.frame.app.AppContext;
import com.taldavio.p2n.frame.lifecycle.LifeCycleRegistry;
import com.taldavio.p2n.frame.util.Logger;
import com.taldavio.p2n.frame.util.ToastHelper;
import com.taldavio.p2n.xunbao._common.LoginChecker;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class HttpRequest {

    private String tag;
    private String url;
    private BusEvent handler;
    private boolean showLoading;

    /**
     * With a null tag, the tag field stays null, so the dispatched event matches no subscriber and
     * RequestSender.cancel skips the request.
     */
    public HttpRequest(Object tag, String url) {
        if (tag != null) {
            this.tag = tag.toString();
            Logger.error("HRequest", "tag: " + this.tag);
        }
        this.url = url;
    }

    /**
     * Requires data to be a JSON object: getDataObject returns null otherwise, and toString on
     * that null throws before fastjson is reached.
     */
    public static <T> T parseData(JSONObject response, Class<T> responseClass) {
        String dataString = getDataString(response);
        return JSON.parseObject(dataString, responseClass);
    }

    public static boolean isError(JSONObject response, boolean showErrorMessage) {
        return checkError(response, showErrorMessage, true);
    }

    /**
     * 返回 true 表示出错
     */
    public static boolean checkError(JSONObject response, boolean showErrorMessage, boolean checkData) {
        // optInt yields 0 when code is missing or not numeric, so such a response counts as
        // successful and goes on to the data check.
        int code = response.optInt("code");
        if (code != 0) {
            if (showErrorMessage) {
                ToastHelper.showDelayed(getErrorMessage(response), 500);
            }
        } else {
            // hasError passes false here, so it judges by code alone and accepts a success
            // response that has no data.
            if (!checkData) {
                return false;
            }
            Object data;
            try {
                // If the data key is missing, get throws JSONException; the catch shows the same
                // message and execution falls through to return true.
                data = response.get("data");
                if (data != null) {
                    return false;
                }
                if (showErrorMessage) {
                    ToastHelper.show("抱歉,没有相关信息");
                }
                Logger.error("Http", "code == 0 but data is null");
                return true;
            } catch (JSONException e) {
                if (showErrorMessage) {
                    ToastHelper.show("抱歉,没有相关信息");
                }
                Logger.error("Http", "code == 0 but data is null");
                e.printStackTrace();
            }
            return true;
        }
        return true;
    }

    public static boolean hasError(JSONObject response) {
        return checkError(response, false, false);
    }

    /**
     * An empty or missing msg falls back to a generic server-error text, so the toast is never
     * blank.
     */
    public static String getErrorMessage(JSONObject response) {
        String msg = response.optString("msg");
        if (TextUtils.isEmpty(msg)) {
            msg = "服务器处理错误";
        }
        return msg;
    }

    public static String getDataString(JSONObject response) {
        return getDataObject(response).toString();
    }

    public static JSONObject getDataObject(JSONObject response) {
        return response.optJSONObject("data");
    }

    public static JSONArray getDataArray(JSONObject response) {
        return response.optJSONArray("data");
    }

    public static boolean openLoginIfLoggedOut() {
        return LoginChecker.openLoginIfLoggedOut(AppContext.getInstance());
    }

    /**
     * Subclasses put request fields here; JsonRequest calls it with an access-ordered map and
     * serializes the entries in iteration order.
     */
    protected abstract void fillParams(HashMap<String, Object> params);

    /** 在请求线程中, 响应解析成功后调用 */
    protected void onSuccess(JSONObject response) {
    }

    /** 在主线程中, 响应解析成功后调用 */
    protected void onResponse(JSONObject response) {
    }

    /**
     * RequestSender treats a true return as "do not send". The loading indicator is shown only
     * when this runs on the main thread, because a call from a worker thread skips it.
     */
    protected boolean onBeforeSend() {
        if (showLoading) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                AppContext.getInstance().showLoading();
            }
        }
        return false;
    }

    protected void onNetworkError() {
    }

    protected void showErrorMessage(ErrorMessage error) {
        String message = error.getMessage();
        if (!TextUtils.isEmpty(message)) {
            ToastHelper.show(message);
        }
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    /**
     * Replaces any handler already set; only the last one is posted by dispatchResult.
     */
    public void setHandler(BusEvent handler) {
        if (this.handler != null) {
            Logger.debug("HRequest", "setHandlerObj() event 将被替换为 " + handler);
        }
        this.handler = handler;
    }

    /**
     * Runs on the main thread from ResponseTask or FailureTask after the response hooks. The tag
     * is written into the handler just before posting, so subscribers can filter with matchesTag;
     * without a handler, nothing is posted.
     */
    void dispatchResult() {
        if (showLoading) {
            AppContext.getInstance().hideLoading();
        }
        if (handler != null) {
            handler.setTag(tag);
            LifeCycleRegistry.dispatch(handler);
        }
    }

    public String getUrl() {
        return url;
    }

    public String getTag() {
        return tag;
    }

}
