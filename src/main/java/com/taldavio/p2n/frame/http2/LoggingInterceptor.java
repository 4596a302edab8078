/*
 * Times each call, then logs its URL, its duration in milliseconds and the full body text. It
 * returns a copy of the response whose fresh body holds that same text, so the caller can still
 * read it.
 */
package com.taldavio.p2n.frame.http2;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.taldavio.p2n.frame.util.Logger;

import java.io.IOException;
import java.util.Locale;

class LoggingInterceptor implements Interceptor {

    final HttpClient owner;

    LoggingInterceptor(HttpClient httpClient) {
        owner = httpClient;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        long start = System.currentTimeMillis();
        Response response = chain.proceed(chain.request());
        long duration = System.currentTimeMillis() - start;
        MediaType mediaType = response.body().contentType();
        // string() reads the whole body into memory and closes it, so the response is rebuilt
        // below from this text and the original media type, or nothing downstream could read the
        // body.
        String content = response.body().string();
        Logger.info("Http Response", String.format(Locale.getDefault(), "%s in %dms %s", response.request().url(), duration, content));
        return response.newBuilder().body(ResponseBody.create(mediaType, content)).build();
    }
}
