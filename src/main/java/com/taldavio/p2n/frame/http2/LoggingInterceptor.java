package com.taldavio.p2n.frame.http2;

import b.ai;
import b.aj;
import b.ak;
import b.bc;
import b.bf;

import com.taldavio.p2n.frame.util.Logger;

import java.io.IOException;
import java.util.Locale;

/**
 * Logs each response with its URL, elapsed time and full body text.
 */
class LoggingInterceptor implements ai {

    final HttpClient owner;

    LoggingInterceptor(HttpClient httpClient) {
        owner = httpClient;
    }

    @Override
    public bc a(aj chain) throws IOException {
        long start = System.currentTimeMillis();
        bc response = chain.a(chain.a());
        long duration = System.currentTimeMillis() - start;
        ak mediaType = response.f().a();
        // Reading the body consumes it, so the response is rebuilt with a fresh body from the same
        // text and media type; skipping that leaves callers an empty stream.
        String content = response.f().e();
        // Example: a 120 ms call logs its URL, then "in 120ms", then the body.
        Logger.info("Http Response", String.format(Locale.getDefault(), "%s in %dms %s", response.a().a(), duration, content));
        return response.g().a(bf.a(mediaType, content)).a();
    }
}
