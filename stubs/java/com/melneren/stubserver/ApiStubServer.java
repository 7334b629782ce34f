/*
 * Stand-in for the app's backend API server (PayMyService, endpoint https://www.photoapp.example/)
 * and for the Weibo (/users/show.json) and WeChat (/sns/...) sign-in APIs that WeboInterface and
 * WXInterface call. Runs on the JDK's com.sun.net.httpserver, keeps everything in memory and listens
 * on loopback only. The app is pointed at it by the system properties paimy.api, paimy.weibo.api and
 * paimy.weixin.api (read by ApiServices). A login code is written to this server's own output, which
 * stands in for the text message.
 *
 * Start on its own: java -cp <classes>:<gson.jar> com.melneren.stubserver.ApiStubServer [port]
 */
package com.melneren.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApiStubServer {

    // ---- stored records -------------------------------------------------------------------

    static final class User {
        long id;
        String mobile, nickName, avatar, interest, payment, profile, alipay, channel;
        int gender;
        long createdAt;
        boolean completed;
        int pushStatus = 1;
        final int[] starSum = new int[6];
        int starCount;
        final Set<Long> following = new LinkedHashSet<>();
        final List<Long> recommends = new ArrayList<>();
    }

    static final class Ex {
        String platform, openid, nickname;
        long uid;
    }

    static final class Goods {
        long id, uid, bidderEndTime, activeEndTime, publishTime, firstTime;
        String title, desc, saleTimeStr, cityCode, address;
        double price, currentPrice;
        float latitude, longitude;
        int saleTimeInMinute, step, bidCount, comments;
        final JsonArray images = new JsonArray();
        final Set<Long> recommenders = new LinkedHashSet<>();
        Order order;
        boolean settled;
    }

    static final class Order {
        long id, gid, uid, createTime;
        double price;
        int status = 3; // 3 unpaid, 4 paid, 5 complete
        String chargeId;
    }

    static final class Bid {
        long id, gid, uid, time;
        double price, addPrice;
    }

    static final class Comment {
        long id, gid, sendUid, replyUid, createTime;
        String content;
    }

    static final class Star {
        long id, gid, fid, uid, time;
        int[] values;
    }

    static final class Push {
        long id, uid, gid, time;
        int category, type;
        String title, description;
    }

    static final class Blob {
        final String type;
        final byte[] bytes;

        Blob(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** One request: query and form/multipart values, uploaded files, the caller. */
    final class Req {
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final Map<String, Blob> files = new LinkedHashMap<>();
        String token;
        User user;

        void add(String k, String v) {
            List<String> l = params.get(k);
            if (l == null) params.put(k, l = new ArrayList<>());
            l.add(v);
        }

        /** First non-empty value, or null (sessionToken may come twice). */
        String str(String k) {
            List<String> l = params.get(k);
            if (l == null) return null;
            for (String v : l) if (v != null && !v.isEmpty()) return v;
            return l.isEmpty() ? null : l.get(0);
        }

        boolean has(String k) {
            return params.containsKey(k);
        }

        double dbl(String k, double def) {
            String v = str(k);
            if (v == null) return def;
            try {
                return Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        long lng(String k) {
            return (long) dbl(k, 0);
        }

        int num(String k, int def) {
            return (int) dbl(k, def);
        }
    }

    static final String NO_ALIPAY = "没有设置alipay账号";
    static final String[] PLATFORMS = {"qq", "weixin", "weibo"};

    final Gson gson = new Gson();
    final Random random = new Random();
    final HttpServer http;
    final ExecutorService executor;

    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Long> sessions = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final List<Ex> exAccounts = new ArrayList<>();
    final Map<Long, Goods> goods = new LinkedHashMap<>();
    final List<Bid> bids = new ArrayList<>();
    final List<Comment> comments = new ArrayList<>();
    final List<Star> stars = new ArrayList<>();
    final List<Push> pushes = new ArrayList<>();
    final Map<String, Blob> files = new HashMap<>();
    final Map<String, String> tags = new LinkedHashMap<>(); // name -> photoUrl
    final List<JsonObject> ads = new ArrayList<>();
    final List<JsonObject> reports = new ArrayList<>();
    final Map<String, String> channels = new HashMap<>(); // push user_id -> channel_id
    final Map<String, String> wxTokens = new HashMap<>(); // access or refresh token -> openid
    final Set<String> wxCodes = new LinkedHashSet<>();
    long nextId = 1;

    private ApiStubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-stub");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        seed();
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free one. */
    public static ApiStubServer start(int port) {
        try {
            ApiStubServer server = new ApiStubServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the API stand-in on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last login code sent to this number (what the text message would have said). */
    public synchronized String sentCode(String mobile) {
        return codes.get(mobile);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiStubServer server = start(port);
        System.out.println("API stand-in listening on " + server.url());
        System.out.println("point the app at it: -Dpaimy.api=" + server.url() + " -Dpaimy.weibo.api="
                + server.url() + "2 -Dpaimy.weixin.api=" + server.url());
    }

    private void seed() {
        String[][] seedTags = {{"美食", "c0392b"}, {"旅行", "2980b9"}, {"摄影", "27ae60"}, {"宠物", "f39c12"}};
        for (String[] t : seedTags) tags.put(t[0], "files/seed-" + t[1] + ".png");
        String[][] seedAds = {{"拍卖你的时间", "8e44ad"}, {"发现身边的好物", "16a085"}, {"晒出你的照片", "d35400"}};
        for (int i = 0; i < seedAds.length; i++) {
            JsonObject ad = new JsonObject();
            ad.addProperty("file", "files/seed-" + seedAds[i][1] + ".png");
            ad.addProperty("title", seedAds[i][0]);
            ad.addProperty("link", "ads/" + (i + 1) + ".html");
            ads.add(ad);
        }
    }

    // ---- transport ------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            if (ex.getRequestMethod().equals("GET") && (path.startsWith("/files/") || path.startsWith("/ads/"))) {
                Blob blob = path.startsWith("/files/") ? file(path.substring(7)) : adPage(path.substring(5));
                if (blob == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, blob.type, blob.bytes);
                }
                return;
            }
            Req req = new Req();
            parseQuery(req, ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                parseMultipart(req, type, body);
            } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(req, new String(body, StandardCharsets.UTF_8));
            }
            JsonElement reply;
            synchronized (this) {
                req.token = req.str("sessionToken");
                Long uid = req.token == null ? null : sessions.get(req.token);
                req.user = uid == null ? null : users.get(uid);
                settleEnded();
                reply = route(path, req);
            }
            send(ex, 200, "application/json; charset=UTF-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 200, "application/json; charset=UTF-8",
                    gson.toJson(fail(500, "服务器错误: " + e)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static void parseQuery(Req req, String query) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            req.add(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    /** Splits a multipart/form-data body into values and files (Retrofit's MultipartTypedOutput). */
    private void parseMultipart(Req req, String contentType, byte[] body) {
        String boundary = null;
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
            byte[] content = new byte[Math.max(0, end - headEnd - 4)];
            System.arraycopy(body, headEnd + 4, content, 0, content.length);
            String name = headerParam(head, "name"), filename = headerParam(head, "filename");
            String partType = "application/octet-stream";
            for (String line : head.split("\r\n")) {
                if (line.toLowerCase(Locale.ROOT).startsWith("content-type:")) partType = line.substring(13).trim();
            }
            if (name != null) {
                if (filename != null) {
                    req.files.put(name, new Blob(partType, content));
                } else {
                    String value = new String(content, StandardCharsets.UTF_8);
                    // a value that went through the Gson converter arrives as a JSON string literal
                    if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                        value = gson.fromJson(value, String.class);
                    }
                    req.add(name, value);
                }
            }
            pos = next;
        }
    }

    private static String headerParam(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- replies --------------------------------------------------------------------------

    static JsonObject reply(int code, String message, JsonElement data) {
        JsonObject status = new JsonObject();
        status.addProperty("code", code);
        status.addProperty("message", message == null ? "" : message);
        JsonObject o = new JsonObject();
        o.add("status", status);
        if (data != null) o.add("data", data);
        return o;
    }

    static JsonObject ok(JsonElement data) {
        return reply(0, "ok", data);
    }

    static JsonObject ok() {
        return reply(0, "ok", null);
    }

    static JsonObject fail(int code, String message) {
        return reply(code, message, null);
    }

    /** Builds an object from name/value pairs; null values are left out. */
    JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) o.add((String) kv[i], kv[i + 1] instanceof JsonElement
                    ? (JsonElement) kv[i + 1] : gson.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    /** A page of a list as {total, list}; page counts from 1 (0 is read as the first page). */
    static <T> JsonObject page(List<T> all, Req req, java.util.function.Function<T, JsonElement> conv) {
        int page = Math.max(1, req.num("page", 1));
        int per = req.num("per-page", 20);
        if (per <= 0) per = 20;
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * per; i < all.size() && i < page * per; i++) list.add(conv.apply(all.get(i)));
        JsonObject o = new JsonObject();
        o.addProperty("total", all.size());
        o.add("list", list);
        return o;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    // ---- views of the records -------------------------------------------------------------

    String fileUrl(String url) {
        return url == null || url.startsWith("http") ? url : url() + url;
    }

    String star(User u) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            if (i > 0) b.append('|');
            b.append(u.starCount == 0 ? 0 : Math.round((float) u.starSum[i] / u.starCount));
        }
        return b.toString();
    }

    int fansOf(User u) {
        int n = 0;
        for (User o : users.values()) if (o.following.contains(u.id)) n++;
        return n;
    }

    JsonObject userJson(User u, Req req) {
        if (u == null) return null;
        JsonObject o = obj("id", u.id, "nickName", u.nickName, "avatar", fileUrl(u.avatar), "gender", u.gender,
                "interest", u.interest, "payment", u.payment, "profile", u.profile, "mobilePhoneNumber", u.mobile,
                "username", u.mobile != null ? u.mobile : "u" + u.id, "createdAt", String.valueOf(u.createdAt),
                "star", star(u), "type", 0, "fans", fansOf(u), "attention", u.following.size());
        User viewer = req.user;
        if (viewer != null) {
            o.addProperty("attentioned", viewer.following.contains(u.id) ? 1 : 0);
            o.addProperty("isFans", u.following.contains(viewer.id) ? 1 : 0);
            if (viewer == u) {
                o.addProperty("sessionToken", req.token);
                o.addProperty("alipayAccount", u.alipay == null ? NO_ALIPAY : u.alipay);
            }
        }
        return o;
    }

    int status(Goods g) {
        if (now() < g.bidderEndTime) return g.bidCount == 0 ? 0 : 1;
        return g.order == null ? 2 : g.order.status;
    }

    JsonObject goodsJson(Goods g, Req req) {
        JsonArray images = new JsonArray();
        for (JsonElement e : g.images) {
            JsonObject img = e.getAsJsonObject().deepCopy();
            img.addProperty("file", fileUrl(img.get("file").getAsString()));
            images.add(img);
        }
        return obj("id", g.id, "uid", g.uid, "title", g.title, "desc", g.desc, "price", g.price,
                "currentPrice", g.currentPrice, "bidderEndTime", g.bidderEndTime, "activeEndTime", g.activeEndTime,
                "saleTimeStr", g.saleTimeStr, "saleTimeInMinute", g.saleTimeInMinute, "cityCode", g.cityCode,
                "address", g.address, "latitude", g.latitude, "longitude", g.longitude, "step", g.step,
                "publishTime", g.publishTime, "firstTime", g.firstTime, "bidCount", g.bidCount,
                "comments", g.comments, "images", images, "recommend", g.recommenders.size(),
                "isRecommend", req.user != null && g.recommenders.contains(req.user.id),
                "buyerId", g.order == null ? 0 : g.order.uid, "sell", g.order != null && g.order.status >= 4 ? 1 : 0,
                "status", status(g), "roomId", 0, "type", "auction", "userInfo", userJson(users.get(g.uid), req));
    }

    JsonObject orderJson(Order o, Req req) {
        Goods g = goods.get(o.gid);
        return obj("id", o.id, "gid", o.gid, "goods", goodsJson(g, req), "goodsName", g.title, "price", o.price,
                "status", o.status, "uid", o.uid, "createTime", o.createTime, "userInfo", userJson(users.get(o.uid), req));
    }

    JsonObject pushJson(Push p) {
        return obj("id", p.id, "category", p.category, "type", p.type, "gid", p.gid, "title", p.title,
                "description", p.description, "time", p.time);
    }

    void push(long uid, int category, int type, long gid, String title, String description) {
        if (uid <= 0 || !users.containsKey(uid)) return;
        Push p = new Push();
        p.id = nextId++;
        p.uid = uid;
        p.category = category;
        p.type = type;
        p.gid = gid;
        p.title = title;
        p.description = description;
        p.time = now();
        pushes.add(p);
    }

    /** Closes auctions whose bidding time is over: the highest bidder wins and gets an order. */
    void settleEnded() {
        long now = now();
        for (Goods g : goods.values()) {
            if (g.settled || now < g.bidderEndTime) continue;
            g.settled = true;
            Bid top = null;
            for (Bid b : bids) if (b.gid == g.id && (top == null || b.price > top.price)) top = b;
            if (top == null) continue;
            Order o = new Order();
            o.id = nextId++;
            o.gid = g.id;
            o.uid = top.uid;
            o.price = top.price;
            o.createTime = now;
            g.order = o;
            push(o.uid, 1, 3, g.id, "竞拍成功", "恭喜你拍到了「" + g.title + "」，请尽快付款");
            push(g.uid, 1, 3, g.id, "拍卖结束", "「" + g.title + "」已成交，等待买家付款");
        }
    }

    // ---- routes ---------------------------------------------------------------------------

    JsonObject route(String path, Req req) {
        if (path.endsWith("/users/show.json")) return weiboUser(req);
        switch (path) {
            case "/sns/oauth2/access_token":
            case "/sns/oauth2/refresh_token":
                return weixinToken(req, path.endsWith("refresh_token"));
            case "/sns/userinfo":
                return weixinUser(req);
            case "/app/get-code":
                return getCode(req);
            case "/app/login":
                return login(req);
            case "/app/ex-login":
                return exLogin(req);
            case "/app/get-user-info":
                return getUserInfo(req);
            case "/app/search-users":
                return searchUsers(req);
            case "/app/search-tags":
                return searchTags(req);
            case "/app/ads-tags":
                return adsTags(req);
            case "/goods/get": {
                Goods g = goods.get(req.lng("gid"));
                return g == null ? fail(404, "商品不存在") : ok(goodsJson(g, req));
            }
            case "/goods/list":
                return listGoods(req);
            case "/comment/list":
                return listComments(req);
            case "/goods/price-list":
                return priceList(req);
            case "/app/star-log":
                return starLog(req);
            case "/goods/user-publish-list":
            case "/goods/user-join-list":
                return userGoods(req, path.endsWith("publish-list"));
        }
        if (req.user == null) return fail(401, "请先登录");
        switch (path) {
            case "/app/list-ex":
                return listEx(req);
            case "/app/add-ex":
                return addEx(req);
            case "/app/del-ex":
                return delEx(req);
            case "/app/update-user-info":
                return updateUserInfo(req);
            case "/app/follower-add":
            case "/app/follower-delete":
                return follow(req, path.endsWith("add"));
            case "/app/follower":
            case "/app/followee":
                return followList(req, path.endsWith("follower"));
            case "/app/post-star":
                return postStar(req);
            case "/app/my-price":
                return bid(req);
            case "/goods/create":
                return createGoods(req);
            case "/goods/add-images-more":
                return addImages(req);
            case "/goods/recommend":
                return recommendList(req);
            case "/goods/recommend-add":
            case "/goods/recommend-del":
                return recommend(req, path.endsWith("add"));
            case "/goods/get-order":
            case "/goods/buyer-charge-id":
            case "/goods/update-order":
            case "/goods/complete-order":
            case "/comment/call-user-pay":
                return order(req, path);
            case "/goods/feedback":
                reports.add(obj("uid", req.user.id, "gid", req.lng("gid"), "content", req.str("content"), "time", now()));
                return reply(0, "举报已提交", null);
            case "/comment/add":
                return addComment(req);
            case "/comment/push-list":
                return pushList(req);
            case "/comment/push-del":
                return pushDel(req);
            case "/comment/push-status":
                return ok(obj("pushStatus", req.user.pushStatus));
            case "/comment/change-push-status":
                req.user.pushStatus = req.user.pushStatus > 0 ? 0 : 1;
                return ok(obj("pushStatus", req.user.pushStatus));
            case "/comment/bind-user":
                req.user.channel = req.str("channel_id");
                channels.put(String.valueOf(req.str("user_id")), req.str("channel_id"));
                return ok();
            case "/comment/unbind-user":
                req.user.channel = null;
                return ok();
            case "/user/my-alipay":
                return req.user.alipay == null ? fail(1, NO_ALIPAY) : reply(0, req.user.alipay, null);
            case "/user/update-alipay": {
                String account = req.str("alipayAccount");
                if (account == null || account.trim().isEmpty()) return fail(1, "支付宝账号不能为空");
                req.user.alipay = account.trim();
                return reply(0, req.user.alipay, null);
            }
        }
        return fail(404, "接口不存在: " + path);
    }

    // users and sessions

    JsonObject getCode(Req req) {
        String mobile = req.str("mobile");
        if (mobile == null || !mobile.trim().matches("\\+?[0-9]{5,15}")) return fail(1, "手机号码格式不正确");
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        codes.put(mobile.trim(), code);
        System.out.println("[sms] login code for " + mobile.trim() + ": " + code);
        System.out.flush();
        return reply(0, "验证码已发送", null);
    }

    User newUser(String nickName) {
        User u = new User();
        u.id = nextId++;
        u.nickName = nickName;
        u.createdAt = now();
        users.put(u.id, u);
        return u;
    }

    JsonObject session(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u.id);
        return ok(obj("sessionToken", token, "uid", u.id, "shouldComplete", u.completed ? 0 : 1));
    }

    JsonObject login(Req req) {
        String mobile = req.str("mobile"), code = req.str("code");
        if (mobile == null || code == null) return fail(1, "手机和验证码不能为空");
        mobile = mobile.trim();
        if (!code.trim().equals(codes.get(mobile))) return fail(2, "验证码错误");
        codes.remove(mobile);
        for (User u : users.values()) if (mobile.equals(u.mobile)) return session(u);
        // A phone account needs no profile completion: the app's phone sign-in goes straight to
        // its main screen (only third-party accounts are sent through completion).
        User u = newUser("用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
        u.mobile = mobile;
        u.completed = true;
        return session(u);
    }

    Ex findEx(String platform, String openid) {
        for (Ex e : exAccounts) if (e.platform.equals(platform) && e.openid.equals(openid)) return e;
        return null;
    }

    JsonObject exLogin(Req req) {
        String platform = req.str("platform"), openid = req.str("openid");
        if (!java.util.Arrays.asList(PLATFORMS).contains(platform)) return fail(1, "不支持的平台");
        if (openid == null || req.str("token") == null) return fail(1, "授权信息不完整");
        Ex e = findEx(platform, openid);
        if (e == null) {
            e = new Ex();
            e.platform = platform;
            e.openid = openid;
            e.nickname = req.str("nickname");
            e.uid = newUser(e.nickname).id;
            exAccounts.add(e);
        }
        return session(users.get(e.uid));
    }

    JsonObject listEx(Req req) {
        JsonArray list = new JsonArray();
        for (Ex e : exAccounts) if (e.uid == req.user.id) list.add(obj("nickname", e.nickname, "platform", e.platform));
        return ok(list);
    }

    JsonObject addEx(Req req) {
        String platform = req.str("platform"), openid = req.str("openid");
        if (!java.util.Arrays.asList(PLATFORMS).contains(platform) || openid == null) return fail(1, "授权信息不完整");
        Ex e = findEx(platform, openid);
        if (e != null && e.uid != req.user.id) return fail(2, "该账号已绑定其他用户");
        for (Ex o : exAccounts) {
            if (o.uid == req.user.id && o.platform.equals(platform) && o != e) return fail(3, "已绑定该平台的其他账号");
        }
        if (e == null) {
            e = new Ex();
            e.platform = platform;
            e.openid = openid;
            e.uid = req.user.id;
            exAccounts.add(e);
        }
        e.nickname = req.str("nickname");
        return reply(0, "绑定成功", null);
    }

    JsonObject delEx(Req req) {
        String platform = req.str("platform");
        for (Iterator<Ex> it = exAccounts.iterator(); it.hasNext(); ) {
            Ex e = it.next();
            if (e.uid == req.user.id && e.platform.equals(platform)) {
                it.remove();
                return reply(0, "解绑成功", null);
            }
        }
        return fail(1, "未绑定该平台");
    }

    JsonObject getUserInfo(Req req) {
        long uid = req.lng("uid");
        User u = uid == 0 ? req.user : users.get(uid);
        return u == null ? fail(404, "用户不存在") : ok(userJson(u, req));
    }

    JsonObject updateUserInfo(Req req) {
        User u = req.user;
        Blob avatar = req.files.get("file");
        if (avatar != null) u.avatar = storeFile(avatar);
        if (req.str("nickName") != null) u.nickName = req.str("nickName");
        if (req.str("mobilePhoneNumber") != null) u.mobile = req.str("mobilePhoneNumber");
        if (req.has("gender")) u.gender = req.num("gender", u.gender);
        if (req.str("interset") != null) u.interest = req.str("interset");
        if (req.str("payment") != null) u.payment = req.str("payment");
        if (req.str("profile") != null) u.profile = req.str("profile");
        if (u.nickName != null && !u.nickName.trim().isEmpty()) u.completed = true;
        return ok(userJson(u, req));
    }

    JsonObject searchUsers(Req req) {
        String kw = req.str("keywords");
        List<User> found = new ArrayList<>();
        for (User u : users.values()) {
            if (kw == null || kw.isEmpty() || contains(u.nickName, kw) || contains(u.mobile, kw)
                    || kw.equals(String.valueOf(u.id))) found.add(u);
        }
        return ok(page(found, req, u -> userJson(u, req)));
    }

    static boolean contains(String text, String kw) {
        return text != null && kw != null && text.toLowerCase(Locale.ROOT).contains(kw.toLowerCase(Locale.ROOT));
    }

    JsonObject follow(Req req, boolean add) {
        User target = users.get(req.lng("fuid"));
        if (target == null) return fail(404, "用户不存在");
        if (target == req.user) return fail(1, "不能关注自己");
        if (add) {
            req.user.following.add(target.id);
            return reply(0, "关注成功", null);
        }
        req.user.following.remove(target.id);
        return reply(0, "已取消关注", null);
    }

    JsonObject followList(Req req, boolean fans) {
        User u = users.get(req.lng("fuid"));
        if (u == null) return fail(404, "用户不存在");
        List<User> list = new ArrayList<>();
        if (fans) {
            for (User o : users.values()) if (o.following.contains(u.id)) list.add(o);
        } else {
            for (Long id : u.following) list.add(users.get(id));
        }
        return ok(page(list, req, o -> userJson(o, req)));
    }

    static String nameOf(User u) {
        return u.nickName != null ? u.nickName : "用户" + u.id;
    }

    // ratings

    JsonObject postStar(Req req) {
        Goods g = goods.get(req.lng("gid"));
        if (g == null) return fail(404, "商品不存在");
        if (g.order == null) return fail(1, "该商品没有成交订单");
        long rated;
        if (req.user.id == g.order.uid) rated = g.uid;
        else if (req.user.id == g.uid) rated = g.order.uid;
        else return fail(2, "只有买卖双方可以评价");
        for (Star s : stars) if (s.gid == g.id && s.uid == req.user.id) return fail(3, "已经评价过了");
        Star s = new Star();
        s.id = nextId++;
        s.gid = g.id;
        s.fid = rated;
        s.uid = req.user.id;
        s.time = now();
        // UserInfo.star order: yq|nc|wy|wl|xqx|zkw (the app's rating icons and labels follow it)
        s.values = new int[]{req.num("yq", 0), req.num("nc", 0), req.num("wy", 0), req.num("wl", 0),
                req.num("xqx", 0), req.num("zkw", 0)};
        stars.add(s);
        User u = users.get(rated);
        for (int i = 0; i < 6; i++) u.starSum[i] += s.values[i];
        u.starCount++;
        push(rated, 1, 0, g.id, "收到评价", nameOf(req.user) + " 评价了「" + g.title + "」的交易");
        return reply(0, "评价成功", null);
    }

    JsonObject starLog(Req req) {
        long fid = req.lng("fid");
        List<Star> list = new ArrayList<>();
        for (Star s : stars) if (s.fid == fid) list.add(0, s);
        return ok(page(list, req, s -> obj("id", s.id, "gid", s.gid, "fid", s.fid, "uid", s.uid, "time", s.time,
                "yq", s.values[0], "nc", s.values[1], "wy", s.values[2], "wl", s.values[3], "xqx", s.values[4],
                "zkw", s.values[5], "userInfo", userJson(users.get(s.uid), req))));
    }

    // goods, images, tags

    JsonObject createGoods(Req req) {
        String title = req.str("title");
        if (title == null || title.trim().isEmpty()) return fail(1, "标题不能为空");
        Goods g = new Goods();
        g.id = nextId++;
        g.uid = req.user.id;
        g.title = title;
        g.desc = req.str("desc");
        g.bidderEndTime = req.lng("bidderEndTime");
        g.activeEndTime = req.lng("activeEndTime");
        g.saleTimeStr = req.str("saleTimeStr");
        g.saleTimeInMinute = req.num("saleTimeInMinute", 0);
        g.cityCode = req.str("cityCode");
        g.address = req.str("address");
        g.price = req.dbl("price", 0);
        g.currentPrice = g.price;
        g.latitude = (float) req.dbl("latitude", 0);
        g.longitude = (float) req.dbl("longitude", 0);
        g.step = req.num("step", 1);
        g.publishTime = now();
        goods.put(g.id, g);
        return ok(obj("gid", g.id));
    }

    JsonObject addImages(Req req) {
        Goods g = goods.get(req.lng("gid"));
        if (g == null) return fail(404, "商品不存在");
        if (g.uid != req.user.id) return fail(403, "只能给自己的商品上传图片");
        JsonArray datas;
        try {
            datas = JsonParser.parseString(req.str("datas") == null ? "[]" : req.str("datas")).getAsJsonArray();
        } catch (RuntimeException e) {
            return fail(1, "图片数据格式错误");
        }
        int added = 0;
        for (int i = 0; i < datas.size(); i++) {
            Blob blob = req.files.get("file" + i);
            if (blob == null || !datas.get(i).isJsonObject()) continue;
            JsonObject img = datas.get(i).getAsJsonObject();
            String url = storeFile(blob);
            img.addProperty("file", url);
            if (img.has("tags") && img.get("tags").isJsonArray()) {
                for (JsonElement t : img.getAsJsonArray("tags")) {
                    if (t.isJsonObject() && t.getAsJsonObject().has("name")) {
                        String name = t.getAsJsonObject().get("name").getAsString();
                        tags.remove(name);
                        tags.put(name, url);
                    }
                }
            }
            g.images.add(img);
            added++;
        }
        return added == 0 ? fail(1, "没有收到图片") : reply(0, "上传成功", null);
    }

    boolean hasTag(Goods g, String kw) {
        for (JsonElement e : g.images) {
            JsonElement ts = e.getAsJsonObject().get("tags");
            if (ts == null || !ts.isJsonArray()) continue;
            for (JsonElement t : ts.getAsJsonArray()) {
                JsonElement n = t.isJsonObject() ? t.getAsJsonObject().get("name") : null;
                if (n != null && (n.getAsString().equalsIgnoreCase(kw) || n.getAsString().equals(kw + "分钟"))) return true;
            }
        }
        return false;
    }

    JsonObject listGoods(Req req) {
        String type = req.str("type"), kw = req.str("keywords"), city = req.str("cityCode");
        List<Goods> list = new ArrayList<>();
        for (Goods g : goods.values()) {
            if (city != null && !city.isEmpty() && !city.equals(g.cityCode)) continue;
            if ("time".equals(type)) {
                if (status(g) >= 2 || g.saleTimeInMinute != (int) req.dbl("keywords", -1)) continue;
            } else if ("tag".equals(type)) {
                if (kw != null && !hasTag(g, kw) && !contains(g.title, "#" + kw + "#")
                        && !(kw.matches("[0-9]+") && g.saleTimeInMinute == Integer.parseInt(kw))) continue;
            } else if (kw != null && !kw.isEmpty() && !contains(g.title, kw) && !contains(g.desc, kw)) {
                continue;
            }
            list.add(g);
        }
        sortGoods(list, req);
        return ok(page(list, req, g -> goodsJson(g, req)));
    }

    void sortGoods(List<Goods> list, Req req) {
        if ("distance".equals(req.str("order"))) {
            double lat = req.dbl("latitude", 0), lon = req.dbl("longitude", 0);
            list.sort(Comparator.comparingDouble(g -> distance(lat, lon, g.latitude, g.longitude)));
        } else {
            list.sort((a, b) -> a.publishTime != b.publishTime ? Long.compare(b.publishTime, a.publishTime)
                    : Long.compare(b.id, a.id));
        }
    }

    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 12742000 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    JsonObject userGoods(Req req, boolean published) {
        long uid = req.lng("uid");
        if (!users.containsKey(uid)) return fail(404, "用户不存在");
        List<Goods> list = new ArrayList<>();
        for (Goods g : goods.values()) {
            if (published ? g.uid == uid : bidOn(g, uid)) list.add(g);
        }
        sortGoods(list, req);
        return ok(page(list, req, g -> goodsJson(g, req)));
    }

    boolean bidOn(Goods g, long uid) {
        for (Bid b : bids) if (b.gid == g.id && b.uid == uid) return true;
        return false;
    }

    JsonObject searchTags(Req req) {
        String kw = req.str("keywords");
        List<String> names = new ArrayList<>();
        for (String name : tags.keySet()) if (kw == null || kw.isEmpty() || contains(name, kw)) names.add(0, name);
        return ok(page(names, req, n -> obj("name", n, "photoUrl", fileUrl(tags.get(n)))));
    }

    JsonObject adsTags(Req req) {
        String city = req.str("cityCode");
        List<String> names = new ArrayList<>();
        // tags of goods in this city first, then every other known tag
        for (Goods g : goods.values()) {
            if (city == null || city.isEmpty() || city.equals(g.cityCode)) {
                for (String name : tags.keySet()) if (!names.contains(name) && hasTag(g, name)) names.add(name);
            }
        }
        List<String> rest = new ArrayList<>(tags.keySet());
        Collections.reverse(rest);
        for (String name : rest) if (!names.contains(name)) names.add(name);
        JsonArray tagList = new JsonArray(), adList = new JsonArray();
        for (String n : names) tagList.add(obj("name", n, "photoUrl", fileUrl(tags.get(n))));
        for (JsonObject ad : ads) {
            adList.add(obj("file", fileUrl(ad.get("file").getAsString()), "title", ad.get("title"),
                    "link", fileUrl(ad.get("link").getAsString())));
        }
        return ok(obj("ads", adList, "tags", tagList));
    }

    // bids and recommends

    JsonObject bid(Req req) {
        Goods g = goods.get(req.lng("gid"));
        if (g == null) return fail(404, "商品不存在");
        if (now() >= g.bidderEndTime) return fail(1, "拍卖已结束");
        if (g.uid == req.user.id) return fail(2, "不能竞拍自己的商品");
        double price = req.dbl("price", 0);
        if (g.bidCount == 0 ? price < g.price : price <= g.currentPrice) {
            return fail(3, "出价必须高于当前价格 " + g.currentPrice);
        }
        Bid top = null;
        for (Bid b : bids) if (b.gid == g.id && (top == null || b.price > top.price)) top = b;
        Bid b = new Bid();
        b.id = nextId++;
        b.gid = g.id;
        b.uid = req.user.id;
        b.price = price;
        b.addPrice = price - g.currentPrice;
        b.time = now();
        bids.add(b);
        g.currentPrice = price;
        g.bidCount++;
        if (g.firstTime == 0) g.firstTime = b.time;
        if (top != null && top.uid != b.uid) {
            push(top.uid, 1, 2, g.id, "出价被超过", "你在「" + g.title + "」的出价已被超过，当前价 " + price);
        }
        push(g.uid, 1, 2, g.id, "有人出价", nameOf(req.user) + " 对「" + g.title + "」出价 " + price);
        return reply(0, "出价成功", null);
    }

    JsonObject priceList(Req req) {
        Goods g = goods.get(req.lng("gid"));
        if (g == null) return fail(404, "商品不存在");
        List<Bid> list = new ArrayList<>();
        for (Bid b : bids) if (b.gid == g.id) list.add(b);
        list.sort((a, b) -> a.price != b.price ? Double.compare(b.price, a.price) : Long.compare(b.id, a.id));
        return ok(page(list, req, b -> obj("id", b.id, "gid", b.gid, "gname", g.title, "price", b.price,
                "addPrice", b.addPrice, "time", b.time, "uid", b.uid, "userInfo", userJson(users.get(b.uid), req))));
    }

    JsonObject recommend(Req req, boolean add) {
        Goods g = goods.get(req.lng("gid"));
        if (g == null) return fail(404, "商品不存在");
        req.user.recommends.remove(g.id);
        if (add) {
            g.recommenders.add(req.user.id);
            req.user.recommends.add(g.id);
            return reply(0, "推荐成功", null);
        }
        g.recommenders.remove(req.user.id);
        return reply(0, "已取消推荐", null);
    }

    JsonObject recommendList(Req req) {
        List<Goods> list = new ArrayList<>();
        for (int i = req.user.recommends.size() - 1; i >= 0; i--) list.add(goods.get(req.user.recommends.get(i)));
        return ok(page(list, req, g -> goodsJson(g, req)));
    }

    // orders

    JsonObject order(Req req, String path) {
        Goods g = goods.get(req.lng("gid"));
        if (g == null) return fail(404, "商品不存在");
        if (now() < g.bidderEndTime) return fail(1, "拍卖尚未结束");
        Order o = g.order;
        if (o == null) return fail(2, "拍卖已结束，无人出价");
        boolean buyer = req.user.id == o.uid, seller = req.user.id == g.uid;
        if (!buyer && !seller) return fail(403, "无权查看该订单");
        switch (path) {
            case "/goods/buyer-charge-id": {
                if (!buyer) return fail(403, "只有买家可以付款");
                if (o.status != 3) return fail(3, "订单已付款");
                String channel = req.str("type");
                if (channel == null || channel.isEmpty()) return fail(1, "请选择支付方式");
                o.chargeId = "ch_" + UUID.randomUUID().toString().replace("-", "").substring(0, 24);
                JsonObject charge = obj("id", o.chargeId, "object", "charge", "created", now(), "livemode", false,
                        "paid", false, "channel", channel, "order_no", String.valueOf(o.id),
                        "amount", Math.round(o.price * 100), "currency", "cny", "subject", g.title,
                        "body", g.desc == null ? g.title : g.desc);
                return ok(obj("charge", charge));
            }
            case "/goods/update-order":
                if (!buyer) return fail(403, "只有买家可以付款");
                if (o.status != 3) return fail(3, "订单状态不是待付款");
                o.status = 4;
                push(g.uid, 1, 3, g.id, "买家已付款", nameOf(req.user) + " 已为「" + g.title + "」付款");
                return reply(0, "付款成功", null);
            case "/goods/complete-order":
                if (!buyer) return fail(403, "只有买家可以确认收货");
                if (o.status != 4) return fail(3, "订单状态不是已付款");
                o.status = 5;
                push(g.uid, 1, 3, g.id, "交易完成", nameOf(req.user) + " 已确认「" + g.title + "」的交易");
                return reply(0, "交易完成", null);
            case "/comment/call-user-pay":
                if (!seller) return fail(403, "只有卖家可以提醒付款");
                if (o.status != 3) return fail(3, "订单已付款");
                push(o.uid, 1, 3, g.id, "提醒付款", "卖家提醒你为「" + g.title + "」付款");
                return reply(0, "已提醒买家付款", null);
            default:
                return ok(orderJson(o, req));
        }
    }

    // comments and push logs

    JsonObject addComment(Req req) {
        String content = req.str("content");
        if (content == null || content.trim().isEmpty()) return fail(1, "内容不能为空");
        long gid = req.lng("gid");
        Goods g = goods.get(gid);
        if (gid != 0 && g == null) return fail(404, "商品不存在");
        Comment c = new Comment();
        c.id = nextId++;
        c.gid = gid;
        c.content = content;
        c.sendUid = req.user.id;
        c.replyUid = users.containsKey(req.lng("replyedUser")) ? req.lng("replyedUser") : 0;
        c.createTime = now();
        comments.add(c);
        if (g != null) {
            g.comments++;
            if (g.uid != req.user.id) push(g.uid, 0, 1, g.id, "新评论", nameOf(req.user) + "：" + content);
            if (c.replyUid != 0 && c.replyUid != g.uid && c.replyUid != req.user.id) {
                push(c.replyUid, 0, 1, g.id, "新回复", nameOf(req.user) + " 回复了你：" + content);
            }
        }
        return reply(0, gid == 0 ? "感谢你的反馈" : "评论成功", null);
    }

    JsonObject listComments(Req req) {
        long gid = req.lng("gid");
        if (gid != 0 && !goods.containsKey(gid)) return fail(404, "商品不存在");
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments) if (c.gid == gid) list.add(0, c);
        return ok(page(list, req, c -> obj("id", c.id, "gid", c.gid, "content", c.content, "createTime", c.createTime,
                "sendUser", userJson(users.get(c.sendUid), req), "replyedUser", userJson(users.get(c.replyUid), req))));
    }

    JsonObject pushList(Req req) {
        int category = req.num("category", 0);
        List<Push> list = new ArrayList<>();
        for (Push p : pushes) if (p.uid == req.user.id && p.category == category) list.add(0, p);
        return ok(page(list, req, this::pushJson));
    }

    JsonObject pushDel(Req req) {
        long mid = req.lng("mid");
        for (Iterator<Push> it = pushes.iterator(); it.hasNext(); ) {
            Push p = it.next();
            if (p.id == mid && p.uid == req.user.id) {
                it.remove();
                return reply(0, "已删除", null);
            }
        }
        return fail(1, "消息不存在");
    }

    // files

    String storeFile(Blob blob) {
        String ext = blob.type.contains("png") ? ".png" : blob.type.contains("gif") ? ".gif" : ".jpg";
        String name = "files/" + (nextId++) + ext;
        files.put(name.substring(6), blob);
        return name;
    }

    synchronized Blob file(String name) {
        Blob blob = files.get(name);
        if (blob == null && name.matches("seed-[0-9a-f]{6}\\.png")) {
            // placeholder art for the seeded ads and tags: a solid square
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics g = img.getGraphics();
            g.setColor(new Color(Integer.parseInt(name.substring(5, 11), 16)));
            g.fillRect(0, 0, 64, 64);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                javax.imageio.ImageIO.write(img, "png", out);
            } catch (IOException e) {
                return null;
            }
            files.put(name, blob = new Blob("image/png", out.toByteArray()));
        }
        return blob;
    }

    synchronized Blob adPage(String name) {
        for (JsonObject ad : ads) {
            if (("ads/" + name).equals(ad.get("link").getAsString())) {
                String html = "<html><head><meta charset=\"utf-8\"><title>" + ad.get("title").getAsString()
                        + "</title></head><body><h1>" + ad.get("title").getAsString() + "</h1></body></html>";
                return new Blob("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            }
        }
        return null;
    }

    // Weibo and WeChat sign-in stand-ins

    static String hash(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                b.append(String.format(Locale.ROOT, "%02x", x));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    JsonObject weiboUser(Req req) {
        String token = req.str("access_token"), uid = req.str("uid");
        // Any non-null access_token and uid pass, because the token is never checked and the
        // profile is made up from the uid alone. The Weibo API rejects a token it did not issue
        // and returns the account's real profile.
        if (token == null || uid == null) return obj("error", "invalid access_token", "error_code", 21332);
        long id = uid.matches("[0-9]{1,18}") ? Long.parseLong(uid) : Long.parseLong(hash(uid).substring(0, 12), 16);
        return obj("id", id, "idstr", String.valueOf(id), "screen_name", "微博用户" + id, "name", "微博用户" + id,
                "profile_image_url", url() + "files/seed-e67e22.png", "avatar_large", url() + "files/seed-e67e22.png");
    }

    /** A code is good once; the account behind it is the part before ':' if any, else one per app id. */
    JsonObject weixinToken(Req req, boolean refresh) {
        String openid;
        if (refresh) {
            openid = req.str("refresh_token") == null ? null : wxTokens.get(req.str("refresh_token"));
            if (openid == null) return obj("errcode", 40030, "errmsg", "invalid refresh_token");
        } else {
            String code = req.str("code");
            // Neither the app secret nor grant_type is read, and a code is spent only by being
            // used. The WeChat token endpoint requires both and also lets an unused code expire.
            if (code == null || req.str("appid") == null || !wxCodes.add(code)) {
                return obj("errcode", 40029, "errmsg", "invalid code");
            }
            String account = code.contains(":") ? code.substring(0, code.indexOf(':')) : req.str("appid");
            openid = "o" + hash("weixin:" + account).substring(0, 27);
        }
        String access = "wxat" + UUID.randomUUID().toString().replace("-", "");
        String refreshToken = "wxrt" + UUID.randomUUID().toString().replace("-", "");
        // Tokens stay valid for the life of this server: expires_in is reported but never
        // enforced. At WeChat the access token lapses after that many seconds.
        wxTokens.put(access, openid);
        wxTokens.put(refreshToken, openid);
        return obj("access_token", access, "expires_in", 7200, "refresh_token", refreshToken, "openid", openid,
                "scope", "snsapi_userinfo");
    }

    JsonObject weixinUser(Req req) {
        String openid = req.str("access_token") == null ? null : wxTokens.get(req.str("access_token"));
        if (openid == null || !openid.equals(req.str("openid"))) {
            return obj("errcode", 40001, "errmsg", "invalid credential");
        }
        // Only openid, nickname, sex and headimgurl come back. WeChat's user info also carries
        // fields such as province, city, country, privilege and, where bound, unionid.
        return obj("openid", openid, "nickname", "微信用户" + openid.substring(openid.length() - 4), "sex", 1,
                "headimgurl", url() + "files/seed-2ecc71.png");
    }
}
