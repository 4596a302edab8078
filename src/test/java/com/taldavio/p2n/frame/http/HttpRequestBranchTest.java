package com.taldavio.p2n.frame.http;

import android.os.Looper;

import com.google.common.eventbus.Subscribe;
import com.sun.net.httpserver.HttpServer;
import com.taldavio.p2n.frame.lifecycle.LifeCycleRegistry;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestBranchTest {

    private HttpServer server;
    private String base;
    private BusEvent<String> received;

    /** A request written the way the app's requests are: isError decides the branch. */
    static class NameRequest extends JsonRequest {
        NameRequest(Object tag, String url) {
            super(tag, url);
        }

        @Override
        protected void fillParams(HashMap<String, Object> params) {
            params.put("id", 7);
        }

        @Override
        protected void onSuccess(JSONObject json) {
            if (isError(json, true)) {
                setHandler(new BusEvent<String>(false));
                return;
            }
            setHandler(new BusEvent<>(true, getDataObject(json).optString("name")));
        }
    }

    @Subscribe
    public void onEvent(BusEvent<String> event) {
        if (event.matchesTag(this)) received = event;
    }

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        reply("/good", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"name\":\"shop\"}}");
        reply("/bad", "{\"code\":3,\"msg\":\"no such item\"}");
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        LifeCycleRegistry.register(this);
    }

    private void reply(String path, String body) {
        server.createContext(path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    @After
    public void tearDown() {
        LifeCycleRegistry.unregister(this);
        server.stop(0);
    }

    private BusEvent<String> send(String path) throws InterruptedException {
        assertTrue(RequestSender.sendJsonPost(new NameRequest(this, base + path)));
        long end = System.currentTimeMillis() + 10000;
        while (received == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no result dispatched for " + path, received);
        return received;
    }

    @Test
    public void goodEnvelopeTakesTheSuccessBranch() throws Exception {
        BusEvent<String> event = send("/good");
        assertTrue(event.success);
        assertEquals("shop", event.data);
    }

    @Test
    public void errorEnvelopeTakesTheErrorBranch() throws Exception {
        BusEvent<String> event = send("/bad");
        assertFalse(event.success);
        assertEquals(null, event.data);
    }
}
