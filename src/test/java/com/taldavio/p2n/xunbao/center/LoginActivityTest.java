package com.taldavio.p2n.xunbao.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taldavio.p2n.backend.BackendServer;
import com.taldavio.p2n.frame.codec.Base64Encoder;
import com.taldavio.p2n.frame.codec.Md5Encoder;
import com.taldavio.p2n.frame.util.DbUtils;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.dao.LocalAccount;
import com.taldavio.p2n.xunbao._helper.AccountManager;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Log in through LoginActivity against the stand-in backend (stubs/backend). */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static final String PHONE = "13800001111";
    private static final String PASSWORD = "abc123";

    @BeforeClass
    public static void startBackendAndRegister() throws Exception {
        BackendServer.startLocal();
        JsonObject code = post("/bdm/code/smsValidateCode", "{\"mobile\":\"" + PHONE + "\",\"scene\":1}");
        if (code.get("code").getAsInt() == 0) {
            String pwd = Base64Encoder.encode(Md5Encoder.encode32(PASSWORD).getBytes());
            post("/memberApi/mem/registerApp", "{\"mobile\":\"" + PHONE + "\",\"code\":\"" + code.get("data").getAsString()
                    + "\",\"password\":\"" + pwd + "\"}");
        }
    }

    @Test
    public void loginSavesAccountAndWrongPasswordShowsServerMessage() throws Exception {
        LoginActivity wrong = login("abc999");
        waitUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(AccountManager.getInstance().isLoggedIn());
        assertFalse(wrong.isFinishing());

        LoginActivity right = login(PASSWORD);
        waitUntil(() -> right.isFinishing());
        assertTrue(AccountManager.getInstance().isLoggedIn());
        assertEquals(PHONE, AccountManager.getInstance().getAccount().getNickName());
        List<LocalAccount> saved = DbUtils.getTempDb().findAll(LocalAccount.class, "lastOptTime DESC");
        assertEquals(1, saved.size());
        assertEquals(PHONE, saved.get(0).getAccountName());

        // Next time the form is filled from the remembered account.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(PHONE, ((EditText) again.findViewById(R.id.et_phone_number)).getText().toString());
    }

    private static LoginActivity login(String password) {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_phone_number)).setText(PHONE);
        ((EditText) screen.findViewById(R.id.et_password)).setText(password);
        screen.findViewById(R.id.btn_login).performClick();
        return screen;
    }

    static JsonObject post(String path, String json) throws Exception {
        URL url = new URL("http://127.0.0.1:" + System.getProperty("backend.port") + path);
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long until = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
