/*
 * Stand-in for the app's backend, which can't be had (see stubs/backend/README.md).
 * A small HTTP server on the JDK's com.sun.net.httpserver, bound to 127.0.0.1 only. It answers the
 * endpoints of frame.http.ApiUrls in the envelope the app reads ({code, msg, data}, code 0 = success)
 * and keeps its state in memory: members, SMS codes, favourites, owned props, the prize box,
 * auctions, user tasks, draw quotas, the points log and the praises of beacon ads. The catalogue comes from catalogue.json in
 * this folder. Image URLs point back at this server, which serves plain placeholder PNGs.
 * WeChat pay: orders are created and stay unpaid (nothing here can confirm a payment).
 */
package com.taldavio.p2n.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import javax.imageio.ImageIO;

public class BackendServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final ZoneId ZONE = ZoneId.of("GMT+8");
    private static final Map<Integer, BackendServer> RUNNING = new HashMap<>();

    private final JsonObject cat;
    private final JsonObject limits;
    private final Random random = new Random();
    private HttpServer server;
    private int seq = 1000;

    private final Map<String, JsonObject> members = new LinkedHashMap<>();
    private final Map<String, JsonObject> smsCodes = new HashMap<>();
    private final List<JsonObject> favorites = new ArrayList<>();
    private final List<JsonObject> userTools = new ArrayList<>();
    private final List<JsonObject> chest = new ArrayList<>();
    private final List<JsonObject> auctions = new ArrayList<>();
    private final List<JsonObject> userTasks = new ArrayList<>();
    private final Map<String, Integer> drawsUsed = new HashMap<>();
    private final Map<String, JsonArray> wheels = new HashMap<>();
    private final List<JsonObject> integralLog = new ArrayList<>();
    private final Map<String, List<String>> praises = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, byte[]> placeholders = new HashMap<>();

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
        System.out.println("backend stand-in on http://127.0.0.1:" + port);
    }

    /** Starts a server on 127.0.0.1 (port 0 = a free port) and returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        BackendServer backend = new BackendServer();
        backend.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        backend.server.createContext("/", backend::handle);
        backend.server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        backend.server.start();
        int bound = backend.server.getAddress().getPort();
        RUNNING.put(bound, backend);
        return bound;
    }

    /**
     * The server the app is pointed at in-process: starts it once on -Dbackend.port (or a free port,
     * then sets backend.scheme/backend.host/backend.port, which ApiUrls reads) and returns the port.
     */
    public static synchronized int startLocal() throws IOException {
        String given = System.getProperty("backend.port");
        if (given == null) {
            int port = start(0);
            System.setProperty("backend.scheme", "http");
            System.setProperty("backend.host", "127.0.0.1");
            System.setProperty("backend.port", String.valueOf(port));
            return port;
        }
        int port = Integer.parseInt(given);
        if (!RUNNING.containsKey(port)) {
            try {
                start(port);
            } catch (java.net.BindException e) {
                // already served in this JVM (a copy of this class in another class loader)
            }
        }
        return port;
    }

    public static synchronized void stop(int port) {
        BackendServer backend = RUNNING.remove(port);
        if (backend != null) {
            backend.server.stop(0);
        }
    }

    BackendServer() throws IOException {
        cat = JsonParser.parseString(new String(Files.readAllBytes(dataFile()), StandardCharsets.UTF_8)).getAsJsonObject();
        limits = cat.getAsJsonObject("limits");
    }

    /** catalogue.json beside this source tree. */
    private static Path dataFile() {
        Path local = Paths.get("stubs", "backend", "catalogue.json");
        if (Files.exists(local)) {
            return local;
        }
        try {
            Path classes = Paths.get(BackendServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            return classes.getParent().getParent().resolve(local);
        } catch (Exception e) {
            return local;
        }
    }

    // ---------------------------------------------------------------- transport

    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final class Req {
        final JsonObject p = new JsonObject();
        final Map<String, byte[]> files = new HashMap<>();
        JsonObject extra = new JsonObject();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            if (!"GET".equals(ex.getRequestMethod()) && !"POST".equals(ex.getRequestMethod())) {
                send(ex, 405, "text/plain", new byte[0]);
                return;
            }
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8").trim();
            while (path.length() > 1 && path.endsWith("/")) {
                path = path.substring(0, path.length() - 1).trim();
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + server.getAddress().getPort());
            if (path.startsWith("/static/")) {
                byte[] bytes = staticFile(path);
                send(ex, bytes == null ? 404 : 200, path.endsWith(".png") ? "image/png" : "application/octet-stream",
                        bytes == null ? new byte[0] : bytes);
                return;
            }
            Req req = readRequest(ex);
            if (path.equals("/treasureApi/help.html") || path.equals("/k/mobile/praise")) {
                String title = path.startsWith("/k") ? "为广告点赞" : "帮助中心";
                String text = path.startsWith("/k") ? praise(req.p)
                        : "摇一摇寻宝: 靠近商家的信标, 摇动手机, 摇中的宝贝放入K宝箱, 可到店兑换或拍卖。";
                String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                        + "</h3><p>" + text.replace("&", "&amp;").replace("<", "&lt;") + "</p></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject envelope = new JsonObject();
            try {
                JsonElement data;
                synchronized (this) {
                    data = route(path, req);
                }
                envelope.addProperty("code", 0);
                envelope.addProperty("msg", "ok");
                envelope.add("data", data);
                for (Map.Entry<String, JsonElement> e : req.extra.entrySet()) {
                    envelope.add(e.getKey(), e.getValue());
                }
            } catch (Fail f) {
                envelope.addProperty("code", f.code);
                envelope.addProperty("msg", f.getMessage());
                envelope.add("data", new JsonObject());
            }
            String body = GSON.toJson(absolute(envelope, base));
            System.out.println("backend " + ex.getRequestMethod() + " " + path + " " + GSON.toJson(req.p) + " -> " + body);
            send(ex, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Query string, JSON body (any content type naming json), url-encoded or multipart form. */
    private static Req readRequest(HttpExchange ex) throws IOException {
        Req req = new Req();
        addForm(req.p, ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.contains("multipart/")) {
            readMultipart(req, body, type);
        } else if (type.contains("json") || text.startsWith("{")) {
            if (text.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                    req.p.add(e.getKey(), e.getValue());
                }
            }
        } else if (type.contains("urlencoded")) {
            addForm(req.p, text);
        }
        return req;
    }

    private static void addForm(JsonObject p, String form) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            p.addProperty(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void readMultipart(Req req, byte[] body, String type) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) {
                req.files.put(name.group(1), bytes);
            } else {
                req.p.addProperty(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    /** Makes every "/static/..." and help page path absolute against the address the app used. */
    private static JsonElement absolute(JsonElement e, String base) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                en.setValue(absolute(en.getValue(), base));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, absolute(a.get(i), base));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.startsWith("/static/") || s.startsWith("/treasureApi/help.html")) {
                return new JsonPrimitive(base + s);
            }
        }
        return e;
    }

    /** The catalogue's version record; -Dbackend.appVersion=N offers version N (named "N.0.0") instead. */
    private JsonObject appVersion() {
        JsonObject v = cat.getAsJsonObject("appVersion").deepCopy();
        String given = System.getProperty("backend.appVersion");
        if (given != null) {
            v.addProperty("appVersion", Integer.parseInt(given));
            v.addProperty("appOutVersion", given + ".0.0");
        }
        return v;
    }

    private byte[] staticFile(String path) throws IOException {
        synchronized (this) {
            if (uploads.containsKey(path)) {
                return uploads.get(path);
            }
        }
        if (path.endsWith(".apk")) {
            // the package the version record names: generated bytes, not an installable archive
            return ("stand-in package " + path).getBytes(StandardCharsets.UTF_8);
        }
        if (!path.endsWith(".png")) {
            return null;
        }
        synchronized (placeholders) {
            byte[] png = placeholders.get(path);
            if (png == null) {
                BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
                int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
                for (int y = 0; y < 96; y++) {
                    for (int x = 0; x < 96; x++) {
                        img.setRGB(x, y, rgb);
                    }
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(img, "png", out);
                png = out.toByteArray();
                placeholders.put(path, png);
            }
            return png;
        }
    }

    // ---------------------------------------------------------------- routing

    private JsonElement route(String path, Req r) {
        JsonObject p = r.p;
        final String T = "/treasureApi";
        switch (path) {
            case "/memberApi/mem/login": return login(p);
            case "/memberApi/mem/registerApp": return register(p);
            case "/memberApi/mem/getMemberForApp": return userInfo(needMember(p, "id", "userId"));
            case "/memberApi/mem/updatePwdByMobile": return resetPassword(p);
            case "/memberApi/mem/updPwdByIdAndPwd": return changePassword(p);
            case "/memberApi/mem/updateInfoForApp": return updateInfo(p);
            case "/memberApi/head/uploadHeadApp": return uploadHead(r);
            case "/bdm/code/smsValidateCode": return sendSmsCode(p);
            case "/bdm/code/validateCode": return validateCode(p);
            case "/wmsApi/news/getBannerList": return banners(p);
            case T + "/bizgroup/querynear": return page(bizGroupsNear(p), p);
            case T + "/query_class/000000": return cat.get("categories").deepCopy();
            case T + "/store/query": return page(queryStores(p), p);
            case T + "/store/get": return storeInfo(find("stores", "id", s(p, "storeId", "")), p);
            case T + "/goods/query": return page(queryGoods(p), p);
            case T + "/goods/get": return goodsDetail(p);
            case T + "/shopActivity/activityListApi": return page(activityList(p), p);
            case T + "/shopActivity/activityDetailApi": return activityDetail(p);
            case T + "/shopActivity/activityListByGoodApi": return page(activitiesOfGoods(p), p);
            case T + "/app/task/list": return page(taskActivities(p), p);
            case T + "/app/myTask/add_userTask": return addUserTask(p);
            case T + "/app/myTask/taskList": return page(myTaskList(p), p);
            case T + "/app/shopOrder/queryVodeParentUserTask": return taskResults(p);
            case T + "/app/shopOrder/shopOrderList": return page(chestList(p), p);
            case T + "/app/task/luckDrawCityApi": return drawCity(p);
            case T + "/app/task/luckDrawTurntableApi": return buildWheel(p);
            case T + "/app/task/luckDrawTurntableAliasApi": return drawWheel(p);
            case T + "/app/task/luckDrawTaskApi": return drawTask(p);
            case T + "/app/task/luckDrawGoodsApi": return drawGoods(p);
            case T + "/app/task/userReceivePrizeApi": return receivePrizes(p);
            case T + "/favorites/add": return addFavorite(p);
            case T + "/favorites/isattention": return isFavorite(p);
            case T + "/favorites/my": return page(myFavorites(p), p);
            case T + "/tools/query": return page(queryTools(p), p);
            case T + "/tools/my": return page(myTools(p), p);
            case T + "/pay/wx/app": return pay(p);
            case T + "/paigoods/up": return auctionUp(p);
            case T + "/paigoods/cancel": return auctionCancel(p);
            case T + "/paigoods/query": return page(auctionQuery(p), p);
            case T + "/paigoods/mypaigoodsList": return page(myAuctions(p), p);
            case T + "/paigoods/get": return auctionDetail(p);
            case T + "/userIntegralLog/addUserIntegral": return addIntegral(p, r);
            case T + "/app/get/android": return appVersion();
            default:
        }
        String id = path.substring(path.lastIndexOf('/') + 1);
        String parent = path.substring(0, Math.max(0, path.lastIndexOf('/')));
        switch (parent) {
            case T + "/bizgroup/get": return tradeArea(find("bizgroups", "id", id), p);
            case T + "/bizgroup/floor": return tradeAreaFloor(find("bizgroups", "id", id), p);
            case T + "/tools/get": return toolsItem(find("tools", "toolsId", id), member(p, "userId"));
            case T + "/tools/delete": return deleteTool(p, id);
            case T + "/favorites/delete": return deleteFavorite(p, id);
            case T + "/app/shopOrder/delete": return deleteChestItem(p, id);
            case "/wmsApi/news/getStaticBanner": return positions(id);
            default:
        }
        if (path.equals(T + "/bizgroup/queryBizArea") || parent.equals(T + "/bizgroup/queryBizArea")) {
            return queryBizArea(p);
        }
        if (path.equals(T + "/app/myTask/sync") || parent.equals(T + "/app/myTask/sync")) {
            return syncTasks(p);
        }
        throw new Fail(404, "no such api: " + path);
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            JsonElement e = v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
                    : new JsonPrimitive(String.valueOf(v));
            o.add((String) kv[i], e);
        }
        return o;
    }

    /** First non-empty value under one of the keys, else def. */
    private static String s(JsonObject p, String key, String def) {
        JsonElement e = p.get(key);
        if (e != null && e.isJsonPrimitive() && !e.getAsString().isEmpty()) {
            return e.getAsString();
        }
        return def;
    }

    private static String s2(JsonObject p, String k1, String k2) {
        return s(p, k1, s(p, k2, null));
    }

    private static double d(JsonObject p, String key, double def) {
        try {
            return Double.parseDouble(s(p, key, String.valueOf(def)));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static int i(JsonObject p, String key, int def) {
        return (int) d(p, key, def);
    }

    private static boolean yes(JsonObject p, String key) {
        String v = s(p, key, "false");
        return v.equals("true") || v.equals("1");
    }

    private String nextId(String prefix) {
        return prefix + (++seq);
    }

    private static String today() {
        return LocalDate.now(ZONE).toString();
    }

    private static String date(long ms) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        f.setTimeZone(TimeZone.getTimeZone(ZONE));
        return f.format(new Date(ms));
    }

    private List<JsonObject> list(String name) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : cat.getAsJsonArray(name)) {
            l.add(e.getAsJsonObject());
        }
        return l;
    }

    private JsonObject find(String name, String key, String id) {
        JsonObject found = findOrNull(name, key, id);
        if (found == null) {
            throw new Fail(1, "没有找到相关信息");
        }
        return found;
    }

    private JsonObject findOrNull(String name, String key, String id) {
        for (JsonObject e : list(name)) {
            if (e.get(key).getAsString().equals(id)) {
                return e;
            }
        }
        return null;
    }

    private static <T> List<T> filter(List<T> l, Predicate<T> keep) {
        List<T> out = new ArrayList<>();
        for (T t : l) {
            if (keep.test(t)) {
                out.add(t);
            }
        }
        return out;
    }

    /** start/end are 1-based and inclusive; no start = everything. */
    private static JsonArray page(List<JsonObject> items, JsonObject p) {
        int start = i(p, "start", 0);
        int from = start <= 0 ? 0 : Math.min(start - 1, items.size());
        int to = start <= 0 ? items.size() : Math.max(from, Math.min(i(p, "end", items.size()), items.size()));
        JsonArray a = new JsonArray();
        for (JsonObject e : items.subList(from, to)) {
            a.add(e);
        }
        return a;
    }

    private JsonObject member(JsonObject p, String... keys) {
        for (String k : keys) {
            String id = s(p, k, null);
            if (id != null) {
                JsonObject m = members.get(id);
                if (m == null) {
                    throw new Fail(1, "用户不存在");
                }
                return m;
            }
        }
        return null;
    }

    private JsonObject needMember(JsonObject p, String... keys) {
        JsonObject m = member(p, keys);
        if (m == null) {
            throw new Fail(1, "请先登录");
        }
        return m;
    }

    private static String id(JsonObject e) {
        return e.get("id").getAsString();
    }

    /** Who draws, for quotas and wheels: the device (appId, which every draw and goods/get send), else the member. */
    private String caller(JsonObject p) {
        JsonObject m = member(p, "userId");
        String appId = s(p, "appId", null);
        if (appId != null) {
            return "a:" + appId;
        }
        if (m == null) {
            throw new Fail(1, "缺少设备标识");
        }
        return "u:" + id(m);
    }

    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371000, dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    private static double distanceTo(JsonObject p, JsonObject place) {
        if (s(p, "lat", null) == null || s(p, "lon", null) == null) {
            return 0;
        }
        return distance(d(p, "lat", 0), d(p, "lon", 0), place.get("lat").getAsDouble(), place.get("lon").getAsDouble());
    }

    private int favoriteCount(String fid, int type) {
        return filter(favorites, f -> f.get("fid").getAsString().equals(fid) && f.get("type").getAsInt() == type).size();
    }

    private static int stock(JsonObject g) {
        return g.get("totalnum").getAsInt() - g.get("salenum").getAsInt();
    }

    private JsonObject storeOf(JsonObject g) {
        return find("stores", "id", g.get("storeId").getAsString());
    }

    private JsonObject groupOf(JsonObject store) {
        return find("bizgroups", "id", store.get("bizGroupId").getAsString());
    }

    /** The city (level 2) an area lies in; unknown ids stand for themselves. */
    private String cityOf(String areaId) {
        JsonObject a = findOrNull("areas", "areaId", areaId);
        while (a != null && a.get("level").getAsInt() > 2) {
            a = findOrNull("areas", "areaId", a.get("parentId").getAsString());
        }
        return a == null ? areaId : a.get("areaId").getAsString();
    }

    /** The praise page of a beacon's ad: records the member's praise (once) or an unnamed visitor's, and counts them. */
    private synchronized String praise(JsonObject p) {
        String beacon = s(p, "uuid", "").toUpperCase() + " " + s(p, "major", "") + "/" + s(p, "minor", "");
        String userId = s(p, "userId", null);
        List<String> praised = praises.computeIfAbsent(beacon, k -> new ArrayList<>());
        boolean again = userId != null && praised.contains(userId);
        if (!again) {
            praised.add(userId == null ? nextId("visitor") : userId);
        }
        return "信标 " + beacon + ": " + (userId == null ? "访客" : s(p, "userName", userId))
                + (again ? " 已经赞过这个广告" : " 为这个广告点了赞") + ", 它共有 " + praised.size() + " 个赞。";
    }

    // ---------------------------------------------------------------- members and SMS

    private JsonObject login(JsonObject p) {
        JsonObject m = byMobile(s(p, "mobile", ""));
        if (m == null || !m.get("pwd").getAsString().equals(s(p, "password", ""))) {
            throw new Fail(1, "手机号或密码错误");
        }
        return o("id", id(m));
    }

    private JsonObject byMobile(String mobile) {
        for (JsonObject m : members.values()) {
            if (m.get("mobile").getAsString().equals(mobile)) {
                return m;
            }
        }
        return null;
    }

    private JsonObject register(JsonObject p) {
        String mobile = s(p, "mobile", "");
        JsonObject sms = smsCodes.get(mobile + "|1");
        if (sms == null || sms.get("expiresAt").getAsLong() < System.currentTimeMillis()
                || !sms.get("code").getAsString().equals(s(p, "code", ""))) {
            throw new Fail(1, "验证码错误或已过期");
        }
        if (byMobile(mobile) != null) {
            throw new Fail(1, "该手机号已注册");
        }
        if (s(p, "password", null) == null) {
            throw new Fail(1, "请输入密码");
        }
        smsCodes.remove(mobile + "|1");
        String id = String.valueOf(++seq);
        members.put(id, o("id", id, "mobile", mobile, "nickname", s(p, "nickname", mobile), "pwd", s(p, "password", ""),
                "sexNo", 0, "bigImg", "/static/img/avatar.png", "midImg", "/static/img/avatar.png",
                "smallImg", "/static/img/avatar.png", "orgImg", "/static/img/avatar.png", "integral", 0, "status", 1,
                "headStatus", 0));
        return o("id", id);
    }

    private static JsonObject userInfo(JsonObject m) {
        return o("id", id(m), "nickname", m.get("nickname"), "mobile", m.get("mobile"), "bigImg", m.get("bigImg"),
                "midImg", m.get("midImg"), "smallImg", m.get("smallImg"), "orgImg", m.get("orgImg"),
                "integral", m.get("integral"), "sexNo", m.get("sexNo"), "emailStatus", 0, "headStatus", m.get("headStatus"),
                "status", m.get("status"), "regLogin", false, "unreadCount", 0);
    }

    private JsonElement sendSmsCode(JsonObject p) {
        String mobile = s(p, "mobile", null);
        int scene = i(p, "scene", 1);
        if (mobile == null) {
            throw new Fail(1, "请输入手机号");
        }
        if (scene == 1 && byMobile(mobile) != null) {
            throw new Fail(1, "该手机号已注册");
        }
        if (scene == 2 && byMobile(mobile) == null) {
            throw new Fail(1, "该手机号未注册");
        }
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(mobile + "|" + scene, o("mobile", mobile, "scene", scene, "code", code,
                "expiresAt", System.currentTimeMillis() + limits.get("smsMinutes").getAsLong() * 60000));
        System.out.println("backend SMS to " + mobile + ": " + code);
        return new JsonPrimitive(code);
    }

    private JsonObject validateCode(JsonObject p) {
        String mobile = s(p, "mobile", "");
        for (JsonObject sms : smsCodes.values()) {
            if (sms.get("mobile").getAsString().equals(mobile) && sms.get("code").getAsString().equals(s(p, "code", ""))
                    && sms.get("expiresAt").getAsLong() >= System.currentTimeMillis()) {
                sms.addProperty("verifiedAt", System.currentTimeMillis());
                return new JsonObject();
            }
        }
        throw new Fail(1, "验证码错误或已过期");
    }

    private JsonObject resetPassword(JsonObject p) {
        String mobile = s(p, "mobile", "");
        JsonObject m = byMobile(mobile);
        if (m == null) {
            throw new Fail(1, "该手机号未注册");
        }
        JsonObject sms = smsCodes.get(mobile + "|2");
        if (sms == null || !sms.has("verifiedAt") || sms.get("expiresAt").getAsLong() < System.currentTimeMillis()) {
            throw new Fail(1, "请先验证手机号");
        }
        if (s(p, "password", null) == null) {
            throw new Fail(1, "请输入密码");
        }
        smsCodes.remove(mobile + "|2");
        m.addProperty("pwd", s(p, "password", ""));
        return new JsonObject();
    }

    private JsonObject changePassword(JsonObject p) {
        JsonObject m = needMember(p, "id", "userId");
        if (!m.get("pwd").getAsString().equals(s(p, "oldPassword", ""))) {
            throw new Fail(1, "原密码错误");
        }
        if (s(p, "newPassword", null) == null) {
            throw new Fail(1, "请输入新密码");
        }
        m.addProperty("pwd", s(p, "newPassword", ""));
        return new JsonObject();
    }

    private JsonObject updateInfo(JsonObject p) {
        JsonObject m = needMember(p, "id", "userId");
        if (s(p, "nickname", null) != null) {
            m.addProperty("nickname", s(p, "nickname", ""));
        }
        if (s(p, "sexNo", null) != null) {
            m.addProperty("sexNo", i(p, "sexNo", 0));
        }
        return userInfo(m);
    }

    private JsonObject uploadHead(Req r) {
        JsonObject m = needMember(r.p, "memId", "userId");
        byte[] img = r.files.containsKey("headImg") ? r.files.get("headImg")
                : r.files.isEmpty() ? null : r.files.values().iterator().next();
        if (img == null || img.length == 0) {
            throw new Fail(1, "没有收到头像图片");
        }
        String path = "/static/avatar/" + id(m) + "-" + (++seq);
        uploads.put(path, img);
        for (String k : new String[]{"bigImg", "midImg", "smallImg", "orgImg"}) {
            m.addProperty(k, path);
        }
        m.addProperty("headStatus", 1);
        return o("bigImg", path);
    }

    // ---------------------------------------------------------------- catalogue

    private JsonArray banners(JsonObject p) {
        JsonArray a = new JsonArray();
        for (JsonObject b : list("banners")) {
            if (b.get("channel").getAsString().equals(s(p, "channel", b.get("channel").getAsString()))
                    && b.get("adType").getAsString().equals(s(p, "adType", b.get("adType").getAsString()))) {
                JsonObject item = b.deepCopy();
                item.add("name", b.get("title"));
                a.add(item);
            }
        }
        return a;
    }

    private JsonArray positions(String codes) {
        JsonArray a = new JsonArray();
        for (String code : codes.split(",")) {
            for (JsonObject pos : list("positions")) {
                if (pos.get("positionCode").getAsString().equals(code.trim())) {
                    a.add(pos.deepCopy());
                }
            }
        }
        return a;
    }

    private JsonObject tradeArea(JsonObject g, JsonObject p) {
        JsonObject area = findOrNull("areas", "areaId", g.get("areaId").getAsString());
        return o("businessGroupId", id(g), "businessGroupName", g.get("name"), "businessGroupLogoPath", g.get("logo"),
                "businessGroupPhoto", g.get("photo"), "businessPhotoPath", g.get("photo"),
                "businessGroupAreaId", g.get("areaId"), "businessGroupAreaName", area == null ? "" : area.get("areaName"),
                "businessGroupOpId", "", "businessGroupAddress", g.get("address"), "lat", g.get("lat"), "lon", g.get("lon"),
                "businessGroupInfo", g.get("info"), "collection", favoriteCount(id(g), 1),
                "distance", (int) distanceTo(p, g));
    }

    private JsonObject tradeAreaFloor(JsonObject g, JsonObject p) {
        JsonObject floor = tradeArea(g, p);
        floor.addProperty("distance", distanceTo(p, g));
        List<JsonObject> floors = new ArrayList<>();
        for (JsonElement f : g.getAsJsonArray("floors")) {
            JsonObject copy = f.getAsJsonObject().deepCopy();
            copy.addProperty("businessGroupId", id(g));
            floors.add(copy);
        }
        floors.sort(Comparator.comparingInt((JsonObject f) -> f.get("sequence").getAsInt()).reversed());
        floor.add("goodsFloorList", page(floors, new JsonObject()));
        return floor;
    }

    private List<JsonObject> bizGroupsNear(JsonObject p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject g : list("bizgroups")) {
            if (inCity(p, g.get("areaId").getAsString())) {
                l.add(tradeArea(g, p));
            }
        }
        l.sort(Comparator.comparingInt(g -> g.get("distance").getAsInt()));
        return l;
    }

    /** Whether an area lies in the city of the cityId (or cityid) sent; none sent = everywhere. */
    private boolean inCity(JsonObject p, String areaId) {
        String city = s2(p, "cityId", "cityid");
        return city == null || cityOf(areaId).equals(cityOf(city));
    }

    private JsonArray queryBizArea(JsonObject p) {
        JsonArray a = new JsonArray();
        for (JsonObject area : list("areas")) {
            String areaId = area.get("areaId").getAsString();
            if (area.get("level").getAsInt() != 3 || !inCity(p, areaId)) {
                continue;
            }
            JsonArray groups = new JsonArray();
            for (JsonObject g : list("bizgroups")) {
                if (g.get("areaId").getAsString().equals(areaId)) {
                    groups.add(tradeArea(g, p));
                }
            }
            a.add(o("areaId", areaId, "areaName", area.get("areaName"), "bizAreaList", groups));
        }
        return a;
    }

    private JsonObject storeInfo(JsonObject st, JsonObject p) {
        JsonObject g = groupOf(st);
        int surplus = 0;
        for (JsonObject goods : list("goods")) {
            if (goods.get("storeId").getAsString().equals(id(st))) {
                surplus += stock(goods);
            }
        }
        int favs = favoriteCount(id(st), 2);
        return o("storeId", id(st), "businessGroupId", id(g), "gateId", "", "storeName", st.get("name"),
                "storeOwner", st.get("owner"), "storeOwer", st.get("owner"), "storeOwnerCard", "",
                "storeAddress", st.get("address"), "storeZip", "", "storeLogoPath", st.get("logo"),
                "storeLat", st.get("lat"), "storeLon", st.get("lon"), "organizationCode", "", "areaId", g.get("areaId"),
                "storeMobile", st.get("mobile"), "storeTelephone", st.get("contact"), "storeQq", "", "storeEmail", "",
                "opId", "", "storeContact", st.get("contact"), "surplus", surplus, "collection", favs,
                "favoriteCount", favs, "distance", distanceTo(p, st), "isCommend", st.get("isCommend"),
                "gcMainId", st.get("categoryId"), "businessGroupName", g.get("name"), "storeStatus", 1);
    }

    private List<JsonObject> queryStores(JsonObject p) {
        List<JsonObject> l = new ArrayList<>();
        String content = s(p, "content", null);
        for (JsonObject st : list("stores")) {
            if (!inCity(p, groupOf(st).get("areaId").getAsString()) || yes(p, "isCommend") && !st.get("isCommend").getAsBoolean()
                    || !st.get("bizGroupId").getAsString().equals(s(p, "bizGroupId", st.get("bizGroupId").getAsString()))
                    || !st.get("categoryId").getAsString().equals(s(p, "categoryId", st.get("categoryId").getAsString()))
                    || content != null && !(st.get("name").getAsString() + st.get("address").getAsString()).contains(content)) {
                continue;
            }
            JsonObject info = storeInfo(st, p);
            info.add("addTime", st.get("addTime"));
            l.add(info);
        }
        sort(l, s(p, "orderBy", ""), "favoriteCount");
        return l;
    }

    private static void sort(List<JsonObject> l, String orderBy, String favKey) {
        if (orderBy.equals("ADD_TIME")) {
            l.sort(Comparator.comparingLong((JsonObject e) -> e.get("addTime").getAsLong()).reversed());
        } else if (orderBy.equals("FAVORITE_COUNT")) {
            l.sort(Comparator.comparingInt((JsonObject e) -> e.get(favKey).getAsInt()).reversed());
        } else if (orderBy.equals("DISTANCE")) {
            l.sort(Comparator.comparingDouble(e -> e.get("distance").getAsDouble()));
        }
    }

    private int activityCount(String goodsId) {
        return filter(list("activities"), a -> a.getAsJsonArray("goodsIds").contains(new JsonPrimitive(goodsId))).size();
    }

    private JsonObject goodsInfo2(JsonObject g, JsonObject p, String caller) {
        JsonObject st = storeOf(g);
        JsonObject store = storeInfo(st, p);
        JsonArray photos = g.getAsJsonArray("photos");
        int shakeNum = caller == null ? g.get("shakeNum").getAsInt()
                : remaining(caller + "|goods:" + id(g), g.get("shakeNum").getAsInt());
        int count = activityCount(id(g));
        JsonObject o = o("goodsId", id(g), "goodsName", g.get("name"), "goodsPrice", g.get("price").getAsFloat(),
                "goodsTotalnum", g.get("totalnum"), "goodsMainPath", g.get("mainPath"), "store", store, "shakeNum", shakeNum,
                "storeId", id(st), "goodsCategoryId", st.get("categoryId"), "goodsStorePrice", g.get("storePrice").getAsInt(),
                "goodsProperty", g.get("property"), "goodsStatus", 1, "shake", shakeNum > 0, "deleteStatus", false,
                "addTime", g.get("addTime"), "taskCount", count, "saleNum", g.get("salenum"), "goodsSalenum", g.get("salenum"),
                "endTime", g.get("endTime"), "storeRecommend", st.get("isCommend"), "storeRecommendTime", st.get("addTime"),
                "storeName", st.get("name"), "businessGroupName", store.get("businessGroupName"),
                "distance", (int) distanceTo(p, st), "storeLat", (int) st.get("lat").getAsDouble(),
                "storeLon", (int) st.get("lon").getAsDouble(), "storeAddress", st.get("address"),
                "goodsDetail", g.get("detail"), "photoList", photos.deepCopy(), "activityCount", count,
                "favoriteCount", favoriteCount(id(g), 3));
        for (int k = 2; k <= 5; k++) {
            o.add("goodsPhoto" + k, photos.size() > k - 2 ? photos.get(k - 2) : new JsonPrimitive(""));
        }
        return o;
    }

    private List<JsonObject> queryGoods(JsonObject p) {
        List<JsonObject> l = new ArrayList<>();
        String content = s(p, "content", null);
        for (JsonObject g : list("goods")) {
            JsonObject st = storeOf(g);
            if (!inCity(p, groupOf(st).get("areaId").getAsString()) || yes(p, "isCommend") && !g.get("isCommend").getAsBoolean()
                    || !id(st).equals(s(p, "storeId", id(st)))
                    || !st.get("bizGroupId").getAsString().equals(s(p, "bizGroupId", st.get("bizGroupId").getAsString()))
                    || content != null && !(g.get("name").getAsString() + g.get("property").getAsString()).contains(content)) {
                continue;
            }
            l.add(goodsInfo2(g, p, null));
        }
        sort(l, s(p, "orderBy", ""), "favoriteCount");
        return l;
    }

    private JsonObject goodsDetail(JsonObject p) {
        JsonObject g = find("goods", "id", s(p, "goodsId", ""));
        String caller = member(p, "userId") != null || s(p, "appId", null) != null ? caller(p) : null;
        return goodsInfo2(g, p, caller);
    }

    private static JsonObject activityInfo(JsonObject a) {
        return o("activityId", a.get("activityId"), "title", a.get("title"), "minImg", a.get("minImg"),
                "description", a.get("description"), "taskId", a.getAsJsonObject("task").get("taskId"),
                "address", a.get("address"), "startTime", a.get("startTime"), "endTime", a.get("endTime"));
    }

    private List<JsonObject> activityList(JsonObject p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : list("activities")) {
            if (a.get("groupId").getAsString().equals(s(p, "groupId", a.get("groupId").getAsString()))
                    && a.get("shopStoreId").getAsString().equals(s(p, "shopStoreId", a.get("shopStoreId").getAsString()))) {
                l.add(activityInfo(a));
            }
        }
        return l;
    }

    /** The member's latest task of an activity, or null. */
    private JsonObject userTaskOf(JsonObject m, String activityId) {
        JsonObject found = null;
        for (JsonObject ut : userTasks) {
            if (m != null && ut.get("userId").getAsString().equals(id(m)) && ut.get("activityId").getAsString().equals(activityId)) {
                found = ut;
            }
        }
        return found;
    }

    /** ActiveInfoDetail: the task goes out under every name the screens read it by, with only the keys its beans read. */
    private JsonObject activeDetail(JsonObject a, JsonObject ut) {
        JsonObject task = a.getAsJsonObject("task");
        int status = ut == null ? 0 : ut.get("status").getAsInt();
        JsonArray bodies = new JsonArray();
        JsonArray source = ut == null ? task.getAsJsonArray("bodyTasks") : ut.getAsJsonArray("subTasks");
        for (JsonElement e : source) {
            JsonObject b = e.getAsJsonObject();
            String bid = ut == null ? b.get("id").getAsString() : b.get("subTaskId").getAsString();
            bodies.add(o("taskId", bid, "title", b.get("name"), "taskName", b.get("name"),
                    "status", ut == null ? 0 : b.get("result").getAsInt()));
        }
        JsonObject bean = o("taskId", task.get("taskId"), "taskName", task.get("taskName"), "title", task.get("taskName"),
                "taskDesc", task.get("taskDesc"), "status", status, "taskList", bodies);
        JsonArray images = new JsonArray();
        for (JsonElement gid : a.getAsJsonArray("goodsIds")) {
            JsonObject g = find("goods", "id", gid.getAsString());
            images.add(o("goodsId", id(g), "imagePath", g.get("mainPath")));
        }
        String time = date(a.get("startTime").getAsLong()) + " 至 " + date(a.get("endTime").getAsLong());
        return o("activeId", a.get("activityId"), "status", status, "receive", status, "title", a.get("title"),
                "subtitle", a.get("description"), "note", a.get("address"), "thumbUrl", a.get("thumbUrl"),
                "imagePath", a.get("minImg"), "richText", a.get("richText"),
                "rule", task.get("taskDesc"), "time", time, "timeText", time, "goodsImages", images, "task", bean,
                "taskInfo", o("taskType", task.get("taskType"), "bodys", bodies.deepCopy()),
                "activeInfo", o("activeId", a.get("activityId"), "taskList", bodies.deepCopy()));
    }

    private JsonObject activityDetail(JsonObject p) {
        JsonObject m = member(p, "userId");
        String utId = s(p, "userTaskId", null);
        if (utId != null) {
            JsonObject ut = findUserTask(utId);
            return activeDetail(find("activities", "activityId", ut.get("activityId").getAsString()), ut);
        }
        JsonObject a = find("activities", "activityId", s(p, "activityId", null));
        return activeDetail(a, userTaskOf(m, a.get("activityId").getAsString()));
    }

    /** A user task by its id or the id of one of its sub-tasks. */
    private JsonObject findUserTask(String id) {
        for (JsonObject ut : userTasks) {
            if (ut.get("userTaskId").getAsString().equals(id) || subTask(ut, id) != null) {
                return ut;
            }
        }
        throw new Fail(1, "任务不存在");
    }

    private static JsonObject subTask(JsonObject ut, String subTaskId) {
        for (JsonElement e : ut.getAsJsonArray("subTasks")) {
            if (e.getAsJsonObject().get("subTaskId").getAsString().equals(subTaskId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private List<JsonObject> activitiesOfGoods(JsonObject p) {
        JsonObject m = member(p, "userId");
        String goodsId = s(p, "goodsId", "");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : list("activities")) {
            if (a.getAsJsonArray("goodsIds").contains(new JsonPrimitive(String.valueOf(goodsId)))) {
                l.add(activeDetail(a, userTaskOf(m, a.get("activityId").getAsString())));
            }
        }
        return l;
    }

    private List<JsonObject> taskActivities(JsonObject p) {
        JsonObject m = member(p, "userId");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : list("activities")) {
            if (a.has("task")) {
                l.add(activeDetail(a, userTaskOf(m, a.get("activityId").getAsString())));
            }
        }
        return l;
    }

    // ---------------------------------------------------------------- user tasks

    private JsonObject taskReceive(JsonObject ut) {
        JsonObject a = find("activities", "activityId", ut.get("activityId").getAsString());
        JsonArray bodies = new JsonArray();
        for (JsonElement e : ut.getAsJsonArray("subTasks")) {
            JsonObject st = e.getAsJsonObject();
            bodies.add(o("id", st.get("subTaskId"), "name", st.get("name"), "image", st.get("image"),
                    "shakeCount", st.get("remainingShakes"), "result", st.get("result"), "beacons", st.get("beacons").deepCopy()));
        }
        return o("userTaskId", ut.get("userTaskId"), "activeId", ut.get("activityId"), "taskId", ut.get("taskId"),
                "hostName", a.get("title"), "type", a.getAsJsonObject("task").get("taskType"), "status", ut.get("status"),
                "bodyTasks", bodies);
    }

    private JsonObject addUserTask(JsonObject p) {
        JsonObject m = needMember(p, "userId");
        String key = s(p, "activityId", null);
        key = key != null ? key : s(p, "taskId", "");
        JsonObject a = null;
        for (JsonObject act : list("activities")) {
            if (act.get("activityId").getAsString().equals(key) || act.getAsJsonObject("task").get("taskId").getAsString().equals(key)) {
                a = act;
            }
        }
        if (a == null) {
            throw new Fail(1, "活动不存在");
        }
        JsonObject ut = userTaskOf(m, a.get("activityId").getAsString());
        if (ut != null && ut.get("status").getAsInt() == 1) {
            return taskReceive(ut);
        }
        String utId = nextId("ut");
        JsonArray subs = new JsonArray();
        int n = 0;
        for (JsonElement e : a.getAsJsonObject("task").getAsJsonArray("bodyTasks")) {
            JsonObject b = e.getAsJsonObject();
            subs.add(o("subTaskId", utId + "-" + b.get("id").getAsString(), "seq", ++n, "name", b.get("name"),
                    "image", b.get("image"), "result", 0, "status", 0, "verificationCode", "",
                    "remainingShakes", b.get("shakeCount"), "winRate", b.get("winRate"), "beacons", b.get("beacons")));
        }
        ut = o("userTaskId", utId, "userId", id(m), "activityId", a.get("activityId"),
                "taskId", a.getAsJsonObject("task").get("taskId"), "status", 1, "verificationCode", "",
                "createdAt", System.currentTimeMillis(), "subTasks", subs);
        userTasks.add(ut);
        return taskReceive(ut);
    }

    private JsonArray syncTasks(JsonObject p) {
        JsonObject m = needMember(p, "userId");
        JsonArray a = new JsonArray();
        for (JsonObject ut : userTasks) {
            if (ut.get("userId").getAsString().equals(id(m)) && ut.get("status").getAsInt() == 1) {
                a.add(taskReceive(ut));
            }
        }
        return a;
    }

    /** status 0 = unfinished, 1 = finished, none = all; newest first. */
    private List<JsonObject> myTaskList(JsonObject p) {
        JsonObject m = needMember(p, "userId");
        String status = s(p, "status", null);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject ut : userTasks) {
            boolean done = ut.get("status").getAsInt() == 2;
            if (ut.get("userId").getAsString().equals(id(m)) && (status == null || done == status.equals("1"))) {
                l.add(0, activeDetail(find("activities", "activityId", ut.get("activityId").getAsString()), ut));
            }
        }
        return l;
    }

    private JsonArray taskResults(JsonObject p) {
        JsonObject m = member(p, "userId");
        String key = s(p, "taskId", "");
        JsonObject found = null;
        for (JsonObject ut : userTasks) {
            if ((m == null || ut.get("userId").getAsString().equals(id(m)))
                    && (ut.get("userTaskId").getAsString().equals(key) || ut.get("activityId").getAsString().equals(key)
                    || ut.get("taskId").getAsString().equals(key) || subTask(ut, key) != null)) {
                found = ut;
            }
        }
        if (found == null) {
            throw new Fail(1, "任务不存在");
        }
        JsonObject a = find("activities", "activityId", found.get("activityId").getAsString());
        JsonArray l = new JsonArray();
        String code = found.get("verificationCode").getAsString();
        l.add(o("seq", 0, "result", found.get("status").getAsInt() == 2 ? 1 : 0, "status", 0,
                "taskName", a.getAsJsonObject("task").get("taskName"), "verificatioCode", code, "verificationCode", code,
                "userTaskId", found.get("userTaskId")));
        for (JsonElement e : found.getAsJsonArray("subTasks")) {
            JsonObject st = e.getAsJsonObject();
            l.add(o("seq", st.get("seq"), "result", st.get("result"), "status", st.get("status"), "taskName", st.get("name"),
                    "verificatioCode", st.get("verificationCode"), "verificationCode", st.get("verificationCode"),
                    "userTaskId", st.get("subTaskId")));
        }
        return l;
    }

    // ---------------------------------------------------------------- prize box

    private String code() {
        return String.format("%012d", (long) (random.nextDouble() * 1e12));
    }

    /** A prize or purchase goes into the box of the member, or waits under the device's appId. */
    private JsonObject addChest(JsonObject g, String userId, String appId, String source) {
        JsonObject st = storeOf(g);
        g.addProperty("salenum", g.get("salenum").getAsInt() + 1);
        long now = System.currentTimeMillis();
        String orderId = nextId("o");
        JsonObject item = o("id", orderId, "orderId", orderId, "goodsId", id(g), "goodsName", g.get("name"),
                "goodsImage", g.get("mainPath"), "thumbUrl", g.get("mainPath"), "storeThumbUrl", st.get("logo"),
                "chestName", g.get("name"), "chestCount", 1, "chestDate", date(now), "dname", g.get("name"),
                "ftime", date(g.get("endTime").getAsLong()), "sdetail", g.get("property"), "saddress", st.get("address"),
                "goodsPrice", g.get("price"), "verificationCode", code(), "source", source, "status", "box",
                "userId", userId, "appId", appId, "createdAt", now);
        chest.add(item);
        return item;
    }

    private List<JsonObject> chestOf(String userId) {
        List<JsonObject> l = filter(chest, c -> !c.get("userId").isJsonNull() && c.get("userId").getAsString().equals(userId)
                && c.get("status").getAsString().equals("box"));
        Collections.reverse(l);
        return l;
    }

    /** Copies: the answer's image paths are made absolute in place. */
    private List<JsonObject> chestList(JsonObject p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : chestOf(id(needMember(p, "userId")))) {
            l.add(c.deepCopy());
        }
        return l;
    }

    private JsonObject chestItem(String id) {
        for (JsonObject c : chest) {
            if (c.get("orderId").getAsString().equals(id)) {
                return c;
            }
        }
        throw new Fail(1, "宝贝不存在");
    }

    private JsonObject deleteChestItem(JsonObject p, String id) {
        JsonObject item = chestItem(id);
        JsonObject m = member(p, "userId");
        if (m != null && !id(m).equals(item.get("userId").getAsString())) {
            throw new Fail(1, "宝贝不存在");
        }
        if (!item.get("status").getAsString().equals("box")) {
            throw new Fail(1, "拍卖中的宝贝不能删除");
        }
        chest.remove(item);
        return new JsonObject();
    }

    private JsonObject receivePrizes(JsonObject p) {
        JsonObject m = member(p, "userId");
        String appId = s(p, "appId", null);
        int moved = 0;
        for (JsonObject c : chest) {
            if (m != null && appId != null && c.get("userId").isJsonNull() && appId.equals(c.get("appId").getAsString())) {
                c.addProperty("userId", id(m));
                moved++;
            }
        }
        return o("moved", moved);
    }

    // ---------------------------------------------------------------- draws

    private int remaining(String key, int max) {
        return Math.max(0, max - drawsUsed.getOrDefault(key + "|" + today(), 0));
    }

    private boolean takeQuota(String key, int max) {
        if (remaining(key, max) <= 0) {
            return false;
        }
        drawsUsed.merge(key + "|" + today(), 1, Integer::sum);
        return true;
    }

    /** An owned prop named by userToolsId (its userToolsId or toolsId) is used up and adds its function %. */
    private double useTool(JsonObject p) {
        JsonObject m = member(p, "userId");
        String tid = s(p, "userToolsId", null);
        if (m == null || tid == null) {
            return 0;
        }
        for (JsonObject t : userTools) {
            if (t.get("userId").getAsString().equals(id(m)) && t.get("amount").getAsInt() > 0
                    && (t.get("userToolsId").getAsString().equals(tid) || t.get("toolsId").getAsString().equals(tid))) {
                t.addProperty("amount", t.get("amount").getAsInt() - 1);
                return find("tools", "toolsId", t.get("toolsId").getAsString()).get("function").getAsDouble() / 100;
            }
        }
        return 0;
    }

    private static JsonObject shakeGoods(int isWining, int status, String msg, JsonObject g, JsonObject st) {
        return o("goodsId", g == null ? "" : id(g), "isWining", isWining, "status", status, "msg", msg, "message", msg,
                "userTaskId", "", "goodsName", g == null ? "" : g.get("name"), "goodsPrice", g == null ? 0 : g.get("price").getAsInt(),
                "goodsMainPath", g == null ? "" : g.get("mainPath"), "storeName", st == null ? "" : st.get("name"),
                "storeAddress", st == null ? "" : st.get("address"), "storeLogoPath", st == null ? "" : st.get("logo"));
    }

    /** Draws one prize: wins with the given rate; the prize goes to the caller's box. */
    private JsonObject win(JsonObject p, JsonObject g) {
        JsonObject m = member(p, "userId");
        return addChest(g, m == null ? null : id(m), s(p, "appId", null), "prize");
    }

    private JsonObject drawCity(JsonObject p) {
        String caller = caller(p);
        String city = cityOf(s2(p, "cityId", "cityid") == null ? "" : s2(p, "cityId", "cityid"));
        if (!takeQuota(caller + "|city:" + city, limits.get("cityDraws").getAsInt())) {
            return shakeGoods(2, 2, "今天的摇奖次数已用完", null, null);
        }
        List<JsonObject> pool = filter(list("goods"), g -> stock(g) > 0
                && cityOf(groupOf(storeOf(g)).get("areaId").getAsString()).equals(city));
        if (pool.isEmpty()) {
            pool = filter(list("goods"), g -> stock(g) > 0);
        }
        double rate = limits.get("cityWinRate").getAsDouble() + useTool(p);
        if (pool.isEmpty() || random.nextDouble() >= rate) {
            return shakeGoods(0, 0, "很遗憾, 没有摇中", null, null);
        }
        JsonObject g = pool.get(random.nextInt(pool.size()));
        win(p, g);
        return shakeGoods(1, 1, "恭喜摇中 " + g.get("name").getAsString(), g, storeOf(g));
    }

    private static JsonObject winRecord(String taskId, JsonObject g, JsonObject st) {
        return o("taskId", taskId, "userTaskId", "", "goodsId", g == null ? "" : id(g), "isWining", g != null,
                "goodsName", g == null ? "谢谢参与" : g.get("name"), "goodsPrice", g == null ? 0 : g.get("price").getAsInt(),
                "goodsMainPath", g == null ? "/static/img/thanks.png" : g.get("mainPath"), "storeName", st == null ? "" : st.get("name"),
                "storeAddress", st == null ? "" : st.get("address"), "storeLogoPath", st == null ? "" : st.get("logo"), "msg", "");
    }

    /** The wheel of the stores whose beacons were sent: up to 6 prizes, the rest "thanks" slots, 8 in all. */
    private JsonArray buildWheel(JsonObject p) {
        String caller = caller(p);
        List<String> stores = new ArrayList<>();
        JsonElement sent = p.get("data");
        if (sent != null && sent.isJsonArray()) {
            for (JsonElement e : sent.getAsJsonArray()) {
                JsonObject b = e.getAsJsonObject();
                String uuid = s(b, "beanoCodes", null);
                for (JsonObject known : list("beacons")) {
                    if (known.get("uuid").getAsString().equalsIgnoreCase(String.valueOf(uuid))
                            && known.get("major").getAsInt() == i(b, "major", -1) && known.get("minor").getAsInt() == i(b, "minor", -1)) {
                        stores.add(known.get("storeId").getAsString());
                    }
                }
            }
        }
        if (stores.isEmpty()) {
            throw new Fail(1, "附近没有转盘活动");
        }
        List<JsonObject> prizes = filter(list("goods"), g -> stores.contains(g.get("storeId").getAsString()) && stock(g) > 0);
        JsonArray wheel = new JsonArray();
        for (JsonObject g : prizes.subList(0, Math.min(6, prizes.size()))) {
            wheel.add(winRecord("w-" + id(g), g, storeOf(g)));
        }
        for (int k = 1; wheel.size() < 8; k++) {
            wheel.add(winRecord("w-thanks-" + k, null, null));
        }
        wheels.put(caller, wheel);
        return wheel.deepCopy();
    }

    private JsonObject drawWheel(JsonObject p) {
        String caller = caller(p);
        JsonArray wheel = wheels.get(caller);
        if (wheel == null) {
            throw new Fail(1, "请先靠近转盘信标");
        }
        if (!takeQuota(caller + "|around", limits.get("aroundDraws").getAsInt())) {
            throw new Fail(1, "今天的摇奖次数已用完");
        }
        List<JsonObject> prizes = new ArrayList<>();
        List<JsonObject> blanks = new ArrayList<>();
        for (JsonElement e : wheel) {
            JsonObject slot = e.getAsJsonObject();
            String gid = slot.get("goodsId").getAsString();
            if (!slot.get("isWining").getAsBoolean()) {
                blanks.add(slot);
            } else if (stock(find("goods", "id", gid)) > 0) {
                prizes.add(slot);
            }
        }
        boolean won = !prizes.isEmpty() && random.nextDouble() < limits.get("aroundWinRate").getAsDouble() + useTool(p);
        JsonObject slot = (won ? prizes.get(random.nextInt(prizes.size())) : blanks.get(random.nextInt(blanks.size()))).deepCopy();
        if (won) {
            win(p, find("goods", "id", slot.get("goodsId").getAsString()));
        }
        slot.addProperty("msg", won ? "恭喜摇中 " + slot.get("goodsName").getAsString() : "很遗憾, 没有摇中");
        return slot;
    }

    private JsonObject drawGoods(JsonObject p) {
        String caller = caller(p);
        JsonObject g = find("goods", "id", s(p, "goodsId", ""));
        JsonObject st = storeOf(g);
        if (stock(g) <= 0) {
            return shakeGoods(2, 2, "宝贝已经被抢光了", g, st);
        }
        if (!takeQuota(caller + "|goods:" + id(g), g.get("shakeNum").getAsInt())) {
            return shakeGoods(2, 2, "这件宝贝今天的摇奖次数已用完", g, st);
        }
        if (random.nextDouble() >= g.get("winRate").getAsDouble() + useTool(p)) {
            return shakeGoods(0, 0, "很遗憾, 没有摇中", g, st);
        }
        win(p, g);
        return shakeGoods(1, 1, "恭喜摇中 " + g.get("name").getAsString(), g, st);
    }

    /**
     * One shake of a sub-task: it must be the member's, be near one of its beacons and follow a done step
     * (ordered tasks). status 1 = step done, 4 = whole task done, 0 = not this time, 2 = no shakes left.
     */
    private JsonObject drawTask(JsonObject p) {
        JsonObject m = needMember(p, "userId");
        String stId = s(p, "userTaskId", "");
        JsonObject ut = findUserTask(stId);
        JsonObject st = subTask(ut, stId);
        if (st == null || !ut.get("userId").getAsString().equals(id(m))) {
            throw new Fail(1, "任务不存在");
        }
        JsonObject a = find("activities", "activityId", ut.get("activityId").getAsString());
        JsonObject reply;
        if (st.get("result").getAsInt() == 1) {
            throw new Fail(1, "这一步已经完成");
        } else if (a.getAsJsonObject("task").get("taskType").getAsInt() == 2 && st.get("seq").getAsInt() > 1
                && ut.getAsJsonArray("subTasks").get(st.get("seq").getAsInt() - 2).getAsJsonObject().get("result").getAsInt() != 1) {
            throw new Fail(1, "请先完成上一步任务");
        } else if (!nearBeacon(p.get("data"), st.getAsJsonArray("beacons"))) {
            throw new Fail(1, "没有扫描到任务信标");
        } else if (st.get("remainingShakes").getAsInt() <= 0) {
            reply = shakeGoods(2, 2, "这一步的摇奖次数已用完", null, null);
        } else {
            st.addProperty("remainingShakes", st.get("remainingShakes").getAsInt() - 1);
            double rate = findBody(a, st).get("winRate").getAsDouble() + useTool(p);
            if (random.nextDouble() >= rate) {
                reply = shakeGoods(0, 0, "很遗憾, 没有摇中", null, null);
            } else {
                st.addProperty("result", 1);
                st.addProperty("verificationCode", code());
                boolean all = true;
                for (JsonElement e : ut.getAsJsonArray("subTasks")) {
                    all &= e.getAsJsonObject().get("result").getAsInt() == 1;
                }
                if (all) {
                    ut.addProperty("status", 2);
                    ut.addProperty("verificationCode", code());
                }
                reply = shakeGoods(1, all ? 4 : 1, all ? "任务完成" : "完成了一步", null, null);
            }
        }
        reply.addProperty("userTaskId", stId);
        return reply;
    }

    private static JsonObject findBody(JsonObject a, JsonObject st) {
        return a.getAsJsonObject("task").getAsJsonArray("bodyTasks").get(st.get("seq").getAsInt() - 1).getAsJsonObject();
    }

    private static boolean nearBeacon(JsonElement sent, JsonArray wanted) {
        if (sent == null || !sent.isJsonArray()) {
            return false;
        }
        for (JsonElement e : sent.getAsJsonArray()) {
            JsonObject b = e.getAsJsonObject();
            for (JsonElement w : wanted) {
                JsonObject want = w.getAsJsonObject();
                if (want.get("uuid").getAsString().equalsIgnoreCase(String.valueOf(s(b, "beanoCodes", null)))
                        && want.get("major").getAsInt() == i(b, "major", -1) && want.get("minor").getAsInt() == i(b, "minor", -1)) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- favourites

    private JsonObject addFavorite(JsonObject p) {
        JsonObject m = needMember(p, "userId");
        String fid = s(p, "fid", null);
        int type = i(p, "type", 0);
        if (fid == null || type < 1 || type > 5) {
            throw new Fail(1, "收藏参数错误");
        }
        favoriteTarget(fid, type);
        for (JsonObject f : favorites) {
            if (f.get("userId").getAsString().equals(id(m)) && f.get("fid").getAsString().equals(fid) && f.get("type").getAsInt() == type) {
                return o("favoriteId", f.get("favoriteId"));
            }
        }
        String favoriteId = nextId("fv");
        favorites.add(o("favoriteId", favoriteId, "userId", id(m), "fid", fid, "type", type, "createTime", System.currentTimeMillis()));
        return o("favoriteId", favoriteId);
    }

    private JsonPrimitive isFavorite(JsonObject p) {
        JsonObject m = member(p, "userId");
        String fid = s(p, "goodsId", "");
        for (JsonObject f : favorites) {
            if (m != null && f.get("userId").getAsString().equals(id(m)) && f.get("fid").getAsString().equals(fid)
                    && f.get("type").getAsString().equals(s(p, "type", f.get("type").getAsString()))) {
                return f.get("favoriteId").getAsJsonPrimitive();
            }
        }
        return new JsonPrimitive("");
    }

    private JsonObject deleteFavorite(JsonObject p, String favoriteId) {
        JsonObject m = member(p, "userId");
        for (JsonObject f : favorites) {
            if (f.get("favoriteId").getAsString().equals(favoriteId) && (m == null || f.get("userId").getAsString().equals(id(m)))) {
                favorites.remove(f);
                return new JsonObject();
            }
        }
        throw new Fail(1, "收藏不存在");
    }

    /** {fname, logo, sdesc} of what a favourite points at: 1 trade area, 2 store, 3 goods, 4 prop, 5 auction. */
    private JsonObject favoriteTarget(String fid, int type) {
        switch (type) {
            case 1: {
                JsonObject g = find("bizgroups", "id", fid);
                return o("fname", g.get("name"), "logo", g.get("logo"), "sdesc", g.get("address"));
            }
            case 2: {
                JsonObject st = find("stores", "id", fid);
                return o("fname", st.get("name"), "logo", st.get("logo"), "sdesc", st.get("address"));
            }
            case 3: {
                JsonObject g = find("goods", "id", fid);
                return o("fname", g.get("name"), "logo", g.get("mainPath"), "sdesc", g.get("property"));
            }
            case 4: {
                JsonObject t = find("tools", "toolsId", fid);
                return o("fname", t.get("name"), "logo", t.get("logo"), "sdesc", t.get("desc"));
            }
            default: {
                JsonObject au = auction(fid);
                return o("fname", au.get("goodsName"), "logo", find("goods", "id", au.get("goodsId").getAsString()).get("mainPath"),
                        "sdesc", "¥" + au.get("goodsPrice").getAsString());
            }
        }
    }

    private List<JsonObject> myFavorites(JsonObject p) {
        JsonObject m = needMember(p, "userId");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject f : favorites) {
            if (f.get("userId").getAsString().equals(id(m))) {
                JsonObject info = f.deepCopy();
                for (Map.Entry<String, JsonElement> e : favoriteTarget(f.get("fid").getAsString(), f.get("type").getAsInt()).entrySet()) {
                    info.add(e.getKey(), e.getValue());
                }
                l.add(0, info);
            }
        }
        return l;
    }

    // ---------------------------------------------------------------- props

    private JsonObject toolsItem(JsonObject t, JsonObject m) {
        int amount = 0;
        for (JsonObject ut : userTools) {
            if (m != null && ut.get("userId").getAsString().equals(id(m)) && ut.get("toolsId").getAsString().equals(t.get("toolsId").getAsString())) {
                amount += ut.get("amount").getAsInt();
            }
        }
        return o("toolsId", t.get("toolsId"), "toolsCategoryId", t.get("categoryId"), "saleNum", t.get("saleNum"),
                "totalNum", t.get("totalNum"), "categoryName", t.get("categoryName"), "toolsName", t.get("name"),
                "toolsLogo", t.get("logo"), "price", t.get("price").getAsFloat(), "function", t.get("function"),
                "toolsDesc", t.get("desc"), "amount", amount);
    }

    private List<JsonObject> queryTools(JsonObject p) {
        JsonObject m = member(p, "userId");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject t : list("tools")) {
            l.add(toolsItem(t, m));
        }
        return l;
    }

    private List<JsonObject> myTools(JsonObject p) {
        JsonObject m = needMember(p, "userId");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject ut : userTools) {
            if (ut.get("userId").getAsString().equals(id(m)) && ut.get("amount").getAsInt() > 0) {
                JsonObject t = find("tools", "toolsId", ut.get("toolsId").getAsString());
                l.add(o("userToolsId", ut.get("userToolsId"), "customerId", id(m), "toolsId", ut.get("toolsId"),
                        "outOrderId", ut.get("outOrderId"), "status", ut.get("status"), "payway", ut.get("payway"),
                        "toolsName", t.get("name"), "toolsLogo", t.get("logo"), "price", t.get("price").getAsFloat(),
                        "function", t.get("function"), "toolsDesc", t.get("desc"), "amount", ut.get("amount"), "total", ut.get("total")));
            }
        }
        return l;
    }

    private JsonObject deleteTool(JsonObject p, String id) {
        JsonObject m = member(p, "userId");
        for (JsonObject ut : userTools) {
            if ((ut.get("outOrderId").getAsString().equals(id) || ut.get("userToolsId").getAsString().equals(id))
                    && (m == null || ut.get("userId").getAsString().equals(id(m)))) {
                userTools.remove(ut);
                return new JsonObject();
            }
        }
        throw new Fail(1, "道具不存在");
    }

    // ---------------------------------------------------------------- buying

    /**
     * Buys goods, a prop or an auction. Free ones are handed over at once; paid ones get a WeChat
     * prepay order that stays unpaid: no payment can be confirmed here, so nothing is handed over.
     */
    private JsonObject pay(JsonObject p) {
        JsonObject m = needMember(p, "userId");
        String type = s(p, "goodsType", "goods");
        String goodsId = s(p, "goodsId", "");
        double price;
        if (type.equals("tools")) {
            JsonObject t = find("tools", "toolsId", String.valueOf(goodsId));
            if (t.get("totalNum").getAsInt() <= t.get("saleNum").getAsInt()) {
                throw new Fail(1, "道具已经卖完了");
            }
            price = t.get("price").getAsDouble();
        } else if (type.equals("paigoods")) {
            expireAuctions();
            JsonObject au = auction(String.valueOf(goodsId));
            if (au.get("goodsStatus").getAsInt() != 0) {
                throw new Fail(1, "拍卖已结束");
            }
            if (au.get("sellerId").getAsString().equals(id(m))) {
                throw new Fail(1, "不能购买自己的拍品");
            }
            price = au.get("goodsPrice").getAsDouble();
        } else {
            JsonObject g = find("goods", "id", String.valueOf(goodsId));
            if (stock(g) <= 0) {
                throw new Fail(1, "已经被抢购一空了");
            }
            price = g.get("price").getAsDouble();
        }
        String outOrderId = nextId("wx");
        if (price <= 0) {
            fulfil(id(m), type, goodsId, outOrderId);
            return o("outOrderId", outOrderId);
        }
        String nonce = Long.toHexString(random.nextLong());
        String prepayId = "wx" + System.currentTimeMillis() + seq;
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String appid = "YOUR_WECHAT_APP_ID";
        String sign = md5("appid=" + appid + "&noncestr=" + nonce + "&package=Sign=WXPay&prepayid=" + prepayId + "&timestamp=" + timestamp);
        return o("appid", appid, "partnerid", "", "prepay_id", prepayId, "package", "Sign=WXPay", "nonce_str", nonce,
                "timestamp", timestamp, "sign", sign, "outOrderId", outOrderId);
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void fulfil(String userId, String type, String goodsId, String outOrderId) {
        if (type.equals("tools")) {
            JsonObject t = find("tools", "toolsId", goodsId);
            t.addProperty("saleNum", t.get("saleNum").getAsInt() + 1);
            for (JsonObject ut : userTools) {
                if (ut.get("userId").getAsString().equals(userId) && ut.get("toolsId").getAsString().equals(goodsId)) {
                    ut.addProperty("amount", ut.get("amount").getAsInt() + 1);
                    ut.addProperty("total", ut.get("total").getAsInt() + 1);
                    return;
                }
            }
            userTools.add(o("userToolsId", nextId("utl"), "userId", userId, "toolsId", goodsId, "outOrderId", outOrderId,
                    "amount", 1, "total", 1, "status", 1, "payway", 0));
        } else if (type.equals("paigoods")) {
            JsonObject au = auction(goodsId);
            au.addProperty("goodsStatus", 1);
            au.addProperty("buyerId", userId);
            JsonObject item = chestItem(au.get("orderId").getAsString());
            item.addProperty("userId", userId);
            item.addProperty("status", "box");
            item.addProperty("source", "auction");
        } else {
            addChest(find("goods", "id", goodsId), userId, null, "purchase");
        }
    }

    // ---------------------------------------------------------------- auctions

    private JsonObject auction(String paiGoodsId) {
        for (JsonObject au : auctions) {
            if (au.get("paiGoodsId").getAsString().equals(paiGoodsId)) {
                return au;
            }
        }
        throw new Fail(1, "拍品不存在");
    }

    /** Unsold auctions past their end go back into the seller's box. */
    private void expireAuctions() {
        for (JsonObject au : auctions) {
            if (au.get("goodsStatus").getAsInt() == 0 && au.get("endTime").getAsLong() < System.currentTimeMillis()) {
                au.addProperty("goodsStatus", 2);
                chestItem(au.get("orderId").getAsString()).addProperty("status", "box");
            }
        }
    }

    private static long day(String text, boolean end) {
        try {
            LocalDate d = LocalDate.parse(text.trim().substring(0, 10));
            return (end ? d.plusDays(1) : d).atStartOfDay(ZONE).toInstant().toEpochMilli() - (end ? 1 : 0);
        } catch (RuntimeException e) {
            throw new Fail(1, "时间格式错误");
        }
    }

    private JsonObject auctionUp(JsonObject p) {
        JsonObject m = member(p, "userId");
        String orderId = s(p, "orderId", null);
        JsonObject item = null;
        for (JsonObject c : chest) {
            if (orderId != null ? c.get("orderId").getAsString().equals(orderId)
                    : c.get("goodsId").getAsString().equals(s(p, "goodsId", "")) && !c.get("userId").isJsonNull()
                    && m != null && c.get("userId").getAsString().equals(id(m)) && c.get("status").getAsString().equals("box")) {
                item = c;
            }
        }
        if (item == null || item.get("userId").isJsonNull() || m != null && !item.get("userId").getAsString().equals(id(m))) {
            throw new Fail(1, "宝贝不存在");
        }
        if (!item.get("status").getAsString().equals("box")) {
            throw new Fail(1, "宝贝已在拍卖中");
        }
        double price = d(p, "goodsPrice", -1);
        if (price < 0) {
            throw new Fail(1, "请输入正确的价格");
        }
        long start = s(p, "startTime", null) == null ? System.currentTimeMillis() : day(s(p, "startTime", ""), false);
        long end = s(p, "endTime", null) == null ? start + 5 * 86400000L : day(s(p, "endTime", ""), true);
        String paiGoodsId = nextId("pg");
        auctions.add(o("paiGoodsId", paiGoodsId, "orderId", item.get("orderId"), "goodsId", item.get("goodsId"),
                "sellerId", item.get("userId"), "goodsName", s(p, "goodsName", item.get("goodsName").getAsString()),
                "goodsPrice", price, "goodsType", i(p, "goodsType", 1), "startTime", start, "endTime", end,
                "goodsStatus", 0, "addTime", System.currentTimeMillis(), "buyerId", null));
        item.addProperty("status", "auction");
        return o("paiGoodsId", paiGoodsId);
    }

    private JsonObject auctionCancel(JsonObject p) {
        JsonObject m = member(p, "userId");
        expireAuctions();
        JsonObject au = auction(s(p, "paiGoodsId", ""));
        if (m != null && !au.get("sellerId").getAsString().equals(id(m))) {
            throw new Fail(1, "拍品不存在");
        }
        if (au.get("goodsStatus").getAsInt() != 0) {
            throw new Fail(1, "拍卖已结束");
        }
        au.addProperty("goodsStatus", 2);
        chestItem(au.get("orderId").getAsString()).addProperty("status", "box");
        return new JsonObject();
    }

    /** status 0 = on sale, 1 = sold, 2 = ended; none = all. */
    private List<JsonObject> auctionQuery(JsonObject p) {
        expireAuctions();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject au : auctions) {
            if (au.get("goodsStatus").getAsString().equals(s(p, "status", au.get("goodsStatus").getAsString())) && au.get("startTime").getAsLong() <= System.currentTimeMillis()) {
                JsonObject g = find("goods", "id", au.get("goodsId").getAsString());
                l.add(0, o("orderId", au.get("orderId"), "goodsId", au.get("goodsId"), "paiGoodsId", au.get("paiGoodsId"),
                        "goodsName", au.get("goodsName"), "goodsPrice", au.get("goodsPrice").getAsFloat(),
                        "goodsType", au.get("goodsType"), "goodsStatus", au.get("goodsStatus"),
                        "effectiveStartTime", au.get("startTime"), "effectiveEndTime", au.get("endTime"),
                        "addTime", au.get("addTime"), "goodsMainPath", g.get("mainPath")));
            }
        }
        return l;
    }

    private List<JsonObject> myAuctions(JsonObject p) {
        JsonObject m = needMember(p, "userId");
        expireAuctions();
        int status = i(p, "goodsStatus", 0);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject au : auctions) {
            if (au.get("sellerId").getAsString().equals(id(m)) && au.get("goodsStatus").getAsInt() == status) {
                JsonObject g = find("goods", "id", au.get("goodsId").getAsString());
                l.add(0, o("orderId", au.get("orderId"), "goodsId", au.get("goodsId"), "paiGoodsId", au.get("paiGoodsId"),
                        "goodsType", au.get("goodsType"), "startTime", au.get("startTime"), "endTime", au.get("endTime"),
                        "goodsName", au.get("goodsName"), "goodsMainPath", g.get("mainPath"),
                        "goodsPrice", au.get("goodsPrice").getAsFloat()));
            }
        }
        return l;
    }

    private JsonObject auctionDetail(JsonObject p) {
        expireAuctions();
        JsonObject au = auction(s(p, "paiGoodsId", ""));
        JsonObject g = find("goods", "id", au.get("goodsId").getAsString());
        JsonObject info = goodsInfo2(g, p, null);
        info.addProperty("paiGoodsId", au.get("paiGoodsId").getAsString());
        info.addProperty("goodsName", au.get("goodsName").getAsString());
        info.addProperty("goodsPrice", au.get("goodsPrice").getAsFloat());
        info.addProperty("goodsStorePrice", g.get("storePrice").getAsFloat());
        info.addProperty("goodsStatus", au.get("goodsStatus").getAsInt());
        info.addProperty("goodsTotalnum", 1);
        info.addProperty("goodsSalenum", au.get("goodsStatus").getAsInt() == 1 ? 1 : 0);
        info.addProperty("startTime", au.get("startTime").getAsLong());
        info.addProperty("endTime", au.get("endTime").getAsLong());
        info.addProperty("sStartTime", date(au.get("startTime").getAsLong()));
        info.addProperty("sEndTime", date(au.get("endTime").getAsLong()));
        info.addProperty("storeLat", storeOf(g).get("lat").getAsDouble());
        info.addProperty("storeLon", storeOf(g).get("lon").getAsDouble());
        info.addProperty("isBuy", au.get("goodsStatus").getAsInt() == 0);
        info.addProperty("winRate", g.get("winRate").getAsDouble());
        info.add("photo1", g.get("mainPath"));
        info.remove("store");
        return info;
    }

    // ---------------------------------------------------------------- points

    /** type 1 register (once), 0 login day (once a day), 2 shaken ten times (once); top-level sum = new total. */
    private JsonObject addIntegral(JsonObject p, Req r) {
        JsonObject m = needMember(p, "userId");
        int type = i(p, "type", -1);
        int amount = i(p, "currIntegral", 0);
        if (type < 0 || type > 2 || amount <= 0) {
            throw new Fail(1, "积分参数错误");
        }
        for (JsonObject log : integralLog) {
            if (log.get("userId").getAsString().equals(id(m)) && log.get("type").getAsInt() == type
                    && (type != 0 || log.get("day").getAsString().equals(today()))) {
                throw new Fail(1, "已经领取过了");
            }
        }
        integralLog.add(o("userId", id(m), "type", type, "content", s(p, "content", ""), "amount", amount,
                "day", today(), "at", System.currentTimeMillis()));
        m.addProperty("integral", m.get("integral").getAsInt() + amount);
        r.extra.add("sum", m.get("integral"));
        return new JsonObject();
    }
}
