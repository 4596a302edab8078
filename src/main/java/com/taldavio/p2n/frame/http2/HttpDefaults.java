/*
 * Holds the connect timeout, in seconds, that HttpClient's OkHttp client uses.
 */
package com.taldavio.p2n.frame.http2;

class HttpDefaults {

    static final long TIMEOUT_SECONDS = 30L;

    private HttpDefaults(){}
}
