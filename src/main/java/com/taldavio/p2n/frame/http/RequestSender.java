/*
 * Static entry points that check the network and the request's onBeforeSend hook, log the call,
 * and pass it to the shared HttpClient with a ResponseCallback bound to the request. Each method
 * builds its payload in its own way: an upload sends a parameter map and a file, a GET sends a
 * built URL, and a JSON post sends the text from buildParams. The send methods return whether the
 * call was handed off; enqueueJsonPost returns the request itself.
 */
package com.taldavio.p2n.frame.http;

import android.text.TextUtils;

import com.taldavio.p2n.frame.app.AppUtils;
import com.taldavio.p2n.frame.http2.HttpClient;
import com.taldavio.p2n.frame.util.Logger;
import com.taldavio.p2n.frame.util.ToastHelper;
import com.taldavio.p2n.xunbao.R;

public class RequestSender {

    /**
     * The JSON body is logged in full for posts, while GET and upload log an empty parameter part.
     */
    private static void logRequest(String method, String url, String params) {
        Logger.info("Http " + "HRequest",
                String.format("method=%s, url=%s %s", method, url, params));
    }

    /**
     * Returns false when the network is down or onBeforeSend vetoes the send; the callback is not
     * created in that case.
     */
    public static boolean sendUpload(FileUploadRequest request) {
        boolean invoked = false;
        if (!checkNetwork(request)) {
            String url = request.getUrl();
            logRequest("POST", url, "");
            HttpClient.getInstance().uploadFile(request.getTag(), url, request.toParamMap(), request.getFileField(), request.getFile(), new ResponseCallback(request));
            invoked = true;
        }
        return invoked;
    }

    public static boolean sendGet(GetRequest request) {
        boolean invoked = false;
        if (!checkNetwork(request)) {
            // The GET address comes from the request's buildUrl, not from getUrl, so query
            // parameters belong there.
            String url = request.buildUrl();
            logRequest("GET", url, "");
            HttpClient.getInstance().get(request.getTag(), url, new ResponseCallback(request));
            invoked = true;
        }
        return invoked;
    }

    public static boolean sendJsonPost(JsonRequest request) {
        boolean invoked = false;
        if (!checkNetwork(request)) {
            String param = request.buildParams();
            String url = request.getUrl();
            logRequest("POST", url, param);
            HttpClient.getInstance().postJson(request.getTag(), url, param, new ResponseCallback(request));
            invoked = true;
        }
        return invoked;
    }

    /**
     * Returns the request whether or not it was sent, so the caller cannot learn from the return
     * value whether checkNetwork blocked it.
     */
    public static <T extends JsonRequest> T enqueueJsonPost(T request) {
        if (!checkNetwork(request)) {
            String param = request.buildParams();
            String url = request.getUrl();
            logRequest("POST", url, param);
            HttpClient.getInstance().postJsonSync(request.getTag(), url, param,
                    new ResponseCallback(request));
        }
        return request;
    }

    /**
     * 返回 true 表示不发送请求
     */
    private static boolean checkNetwork(HttpRequest request) {
        // Starts as true so that both a lost network and a true from onBeforeSend block the send.
        // Only the lost-network case shows a toast and calls onNetworkError; a veto from
        // onBeforeSend does neither.
        boolean unavailable = true;
        if (AppUtils.isNetworkDisconnected()) {
            Logger.info("Http HRequest", "Error,网络不可用");
            ToastHelper.show(AppUtils.getString(R.string.NetNull));
            request.onNetworkError();
        } else if (!request.onBeforeSend()) {
            unavailable = false;
        }
        return unavailable;
    }

    /**
     * A null or empty tag is skipped, so untagged requests cannot be cancelled here.
     */
    public static void cancel(JsonRequest request) {
        String tag = request.getTag();
        if (!TextUtils.isEmpty(tag)) {
            HttpClient.getInstance().cancelCalls(tag);
        }
    }
}
