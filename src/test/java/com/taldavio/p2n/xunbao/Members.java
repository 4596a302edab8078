package com.taldavio.p2n.xunbao;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taldavio.p2n.xunbao._helper.AccountInfo;
import com.taldavio.p2n.xunbao._helper.AccountManager;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Setting up a member on the stand-in backend (stubs/backend) for the points, my-tasks and auction tests. */
public final class Members {

    private Members() {
    }

    /** Registers a member over HTTP and keeps it as the app's account; returns its id. */
    public static String registerAndLogIn(String phone) throws Exception {
        // Registration happens over HTTP first; the account is then stored locally with only the
        // returned id set.
        String id = register(phone);
        AccountInfo account = new AccountInfo();
        account.setUserId(id);
        AccountManager.getInstance().setAccount(account);
        return id;
    }

    /** Registers a member over HTTP with the password "x"; returns its id. */
    public static String register(String phone) throws Exception {
        // Scene 1 asks for a registration code; the local backend returns it in "data".
        JsonObject code = post("/bdm/code/smsValidateCode", "{\"mobile\":\"" + phone + "\",\"scene\":1}");
        // Phone and code go into the JSON as they are, so they must hold no quote or backslash.
        return post("/memberApi/mem/registerApp", "{\"mobile\":\"" + phone + "\",\"code\":\""
                + code.get("data").getAsString() + "\",\"password\":\"x\"}").getAsJsonObject("data").get("id").getAsString();
    }

    /** Draws 招牌奶茶 (g1) for the member from one new device after another (each has its own daily draws) until one wins. */
    public static void winPrize(String userId, String device) throws Exception {
        // Up to 300 draws, each from the device id device + i (device "d" gives "d0", "d1", …);
        // stops at isWining 1 and returns without failing if none wins.
        for (int i = 0; i < 300 && post("/treasureApi/app/task/luckDrawGoodsApi", "{\"userId\":\"" + userId + "\",\"appId\":\""
                + device + i + "\",\"goodsId\":\"g1\"}").getAsJsonObject("data").get("isWining").getAsInt() != 1; i++) {
        }
    }

    public static JsonObject post(String path, String json) throws Exception {
        // backend.port must already be set, as starting the backend does.
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + System.getProperty("backend.port") + path)
                .openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // An HTTP error status makes getInputStream throw, so error answers fail the caller.
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
