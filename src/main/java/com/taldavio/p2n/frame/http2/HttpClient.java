package com.taldavio.p2n.frame.http2;

import b.ab;
import b.ak;
import b.al;
import b.am;
import b.ao;
import b.aq;
import b.aw;
import b.ay;
import b.az;
import b.h;
import b.i;
import b.x;

import com.taldavio.p2n.frame.util.Logger;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Process-wide wrapper around one shared client, so every request shares its dispatcher, timeout
 * and logging interceptor.
 */
public class HttpClient {

    private static HttpClient instance;

    private ao client;

    private HttpClient() {
        aq builder = new aq();
        // The interceptor is added before the client is built; interceptors added after build() do
        // not reach this client.
        builder.a().add(new LoggingInterceptor(this));

        client = builder.a(HttpDefaults.TIMEOUT_SECONDS, TimeUnit.SECONDS).b();
    }

    /**
     * Double-checked lazy creation; the field is not volatile, so the check outside the lock
     * relies on construction being complete before publication.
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
     * without a tag has a null tag, and equals on it throws.
     */
    public void cancelCalls(Object tag) {
        x dispatcher = client.s();
        // Queued calls are cancelled first, then running ones, so a call that moves from queued to
        // running between the two loops may be missed.
        for (h call : dispatcher.b()) {
            if (call.a().e().equals(tag)) {
                call.c();
                Logger.debug("OkHttpUtils", (Object) ("cancelCall queuedCall = " + call.a().e()));
            }
        }
        for (h call : dispatcher.c()) {
            if (call.a().e().equals(tag)) {
                call.c();
                Logger.debug("OkHttpUtils", (Object) ("cancelCall runningCall = " + call.a().e()));
            }
        }
    }

    /**
     * Asynchronous GET; the callback runs on a dispatcher thread, not the main thread.
     */
    public void get(Object tag, String url, i callback) {
        aw request = new ay().a(tag).a(url).a().b();
        client.a(request).a(callback);
    }

    public void postJson(Object tag, String url, String json, i callback) {
        // The media type is passed as "Application/json"; media type names are case-insensitive.
        aw request = new ay().a(tag).a(url).a(az.a(ak.a("Application/json"), json)).b();
        client.a(request).a(callback);
    }

    /**
     * Every param value is sent as a plain text part via toString, so a null value throws; the
     * file part is always added last.
     */
    public void uploadFile(Object tag, String url, HashMap<String, Object> params, String fileElementName, File file, i callback) {
        am multipartBuilder = new am();
        multipartBuilder.a(al.e);
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            multipartBuilder.a(ab.a("Content-Disposition", String.format("form-data; name=\"%s\"", entry.getKey())), az.a(null, entry.getValue().toString()));
        }
        multipartBuilder.a(ab.a("Content-Disposition", String.format("form-data; name=\"%s\"; filename=\"%s\"", fileElementName, file.getName())), az.a(ak.a("application/octet-stream"), file));
        aw request = new ay().a(url).a(tag).a(multipartBuilder.a()).b();
        client.a(request).a(callback);
    }

    public void putJson(Object tag, String url, String json, i callback) {
        aw request = new ay().a(tag).a(url).b(az.a(ak.a("Application/json"), json)).b();
        client.a(request).a(callback);
    }

    /**
     * Runs on the calling thread and blocks until the response or failure arrives, then reports
     * through the same callback shape as the asynchronous methods.
     */
    public void postJsonSync(Object tag, String url, String json, i callback) {
        aw request = new ay().a(tag).a(url).a(az.a(ak.a("Application/json"), json)).b();
        h call = client.a(request);
        try {
            callback.a(call, call.b());
        } catch (IOException e) {
            callback.a(call, e);
        }
    }
}
