/*
 * Wraps one shared OkHttp client that sends tagged GET requests, JSON POST and PUT requests and
 * multipart file uploads. All methods except postJsonSync enqueue the call and report through the
 * given OkHttp Callback on a dispatcher thread. Each request carries the caller's tag, so
 * cancelCalls can later cancel the queued and running calls that share that tag. Every response
 * passes through LoggingInterceptor before the callback sees it.
 */
package com.taldavio.p2n.frame.http2;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;

import com.taldavio.p2n.frame.util.Logger;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HttpClient {

    private static HttpClient instance;

    private OkHttpClient client;

    private HttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Registered as an application interceptor, so it runs once per call and can replace the
        // response body that the callback later reads.
        builder.interceptors().add(new LoggingInterceptor(this));

        // Only the connect timeout is set here, so read and write timeouts keep OkHttp's defaults.
        client = builder.connectTimeout(HttpDefaults.TIMEOUT_SECONDS, TimeUnit.SECONDS).build();
    }

    /**
     * Builds the client lazily on the first call, and every later call returns that same instance.
     */
    public static HttpClient getInstance() {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }
        return instance;
    }

    /**
     * Cancels every queued and running call whose request tag equals the given tag; a call built
     * without a tag has a null tag, which equals no given tag.
     */
    public void cancelCalls(Object tag) {
        Dispatcher dispatcher = client.dispatcher();
        for (Call call : dispatcher.queuedCalls()) {
            // The tag argument must not be null, because equals is called on it.
            if (tag.equals(call.request().tag())) {
                call.cancel();
                Logger.debug("OkHttpUtils", "cancelCall queuedCall = " + call.request().tag());
            }
        }
        // Cancelling a running call makes OkHttp deliver an IOException to that call's onFailure.
        for (Call call : dispatcher.runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
                Logger.debug("OkHttpUtils", "cancelCall runningCall = " + call.request().tag());
            }
        }
    }

    public void get(Object tag, String url, Callback callback) {
        Request request = new Request.Builder().tag(tag).url(url).get().build();
        client.newCall(request).enqueue(callback);
    }

    public void postJson(Object tag, String url, String json, Callback callback) {
        Request request = new Request.Builder().tag(tag).url(url).post(RequestBody.create(MediaType.parse("Application/json"), json)).build();
        client.newCall(request).enqueue(callback);
    }

    /**
     * Each params entry becomes a form field holding its value's toString text with no content
     * type, in HashMap iteration order. The file part is appended last as an octet stream under
     * fileElementName.
     */
    public void uploadFile(Object tag, String url, HashMap<String, Object> params, String fileElementName, File file, Callback callback) {
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        multipartBuilder.setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            multipartBuilder.addPart(Headers.of("Content-Disposition", String.format("form-data; name=\"%s\"", entry.getKey())), RequestBody.create(null, entry.getValue().toString()));
        }
        multipartBuilder.addPart(Headers.of("Content-Disposition", String.format("form-data; name=\"%s\"; filename=\"%s\"", fileElementName, file.getName())), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        Request request = new Request.Builder().url(url).tag(tag).post(multipartBuilder.build()).build();
        client.newCall(request).enqueue(callback);
    }

    public void putJson(Object tag, String url, String json, Callback callback) {
        Request request = new Request.Builder().tag(tag).url(url).put(RequestBody.create(MediaType.parse("Application/json"), json)).build();
        client.newCall(request).enqueue(callback);
    }

    /**
     * Runs on the calling thread and blocks until the response arrives, so it must not be called
     * on the Android main thread. An IOException from execute goes to onFailure, and so does one
     * thrown by onResponse itself.
     */
    public void postJsonSync(Object tag, String url, String json, Callback callback) {
        Request request = new Request.Builder().tag(tag).url(url).post(RequestBody.create(MediaType.parse("Application/json"), json)).build();
        Call call = client.newCall(request);
        try {
            callback.onResponse(call, call.execute());
        } catch (IOException e) {
            callback.onFailure(call, e);
        }
    }
}
