package com.taldavio.p2n.xunbao.center.account;

import com.taldavio.p2n.frame.http.BusEvent;
import com.taldavio.p2n.frame.http.HttpRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The password reset reports success only for a reply without an error code. */
@RunWith(RobolectricTestRunner.class)
public class CheckRegisteredRequestTest {

    private static BusEvent replyTo(String json) throws Exception {
        CheckRegisteredRequest request = new CheckRegisteredRequest(null, "13800000000", "secret1");
        request.onSuccess(new JSONObject(json));
        Field handler = HttpRequest.class.getDeclaredField("handler");
        handler.setAccessible(true);
        return (BusEvent) handler.get(request);
    }

    @Test
    public void goodReplyReportsSuccess() throws Exception {
        assertTrue(replyTo("{\"code\":0,\"msg\":\"ok\"}").success);
    }

    @Test
    public void errorReplyReportsFailure() throws Exception {
        assertFalse(replyTo("{\"code\":1,\"msg\":\"the phone is not registered\"}").success);
    }
}
