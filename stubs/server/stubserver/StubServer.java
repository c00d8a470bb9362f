// Stand-in for the app's backend (RetrofitClient base URL, under /card-business/) and the notification
// service (AccountService/NotificationViewModel GET, under /notifications). HTTP plumbing, auth, routing.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Executors;

public final class StubServer {
    public static final int DEFAULT_PORT = 8089;
    static final String BASE = "/card-business/";
    static final String NOTIFICATIONS = "/notifications";

    private static HttpServer server;
    static Store store;

    interface Handler { Object handle(Ctx c) throws Exception; }

    private static final class Route {
        final String[] parts;
        final boolean open;
        final Handler h;
        Route(String path, boolean open, Handler h) { parts = path.split("/"); this.open = open; this.h = h; }
    }

    private static final Map<String, Route> ROUTES = new LinkedHashMap<>();

    /** A route answering only with a valid bearer token. {x} in the path matches one segment. */
    static void route(String path, Handler h) { ROUTES.put(path, new Route(path, false, h)); }

    /** A route open before login. */
    static void open(String path, Handler h) { ROUTES.put(path, new Route(path, true, h)); }

    /** An HTTP status with no body (401, 403, 404). */
    static final class Status {
        final int code;
        Status(int code) { this.code = code; }
    }

    static final Status FORBIDDEN = new Status(403);
    static final Status NOT_FOUND = new Status(404);

    static {
        AccountApi.register();
        ShopApi.register();
        ReportApi.register();
        PayApi.register();
    }

    /** Starts the server on 127.0.0.1 (0 = an ephemeral port) and returns the bound port; a running server is reused. */
    public static synchronized int start(int port) throws IOException {
        if (server != null) return server.getAddress().getPort();
        store = new Store();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", StubServer::serve);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        log("listening on " + baseUrl() + " and " + notificationsUrl());
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** Drops all state and reloads the seed. */
    public static synchronized void reset() {
        store = new Store();
    }

    /** The value for the system property reseller.baseUrl. */
    public static String baseUrl() { return "http://127.0.0.1:" + server.getAddress().getPort() + BASE; }

    /** The value for the system property reseller.notificationsUrl. */
    public static String notificationsUrl() { return "http://127.0.0.1:" + server.getAddress().getPort() + NOTIFICATIONS; }

    /** The password reset link last e-mailed (also printed to the log), or null. */
    public static volatile String resetLink;

    /** The SMS code last sent to this user (also printed to the log), or null. */
    public static synchronized String lastSmsCode(String username) {
        Store.Account a = store.byUsername(username);
        String code = null;
        long at = -1;
        for (Store.Login l : store.logins.values())
            if (a != null && l.accountId == a.id && l.smsCode != null && l.smsSentAt > at) {
                at = l.smsSentAt;
                code = l.smsCode;
            }
        return code;
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        log("run the app with -Dreseller.baseUrl=" + baseUrl() + " -Dreseller.notificationsUrl=" + notificationsUrl());
        Thread.currentThread().join();
    }

    static void log(String s) { System.out.println("[stub-server] " + s); }

    /** One request: its body, its caller and its locale. */
    static final class Ctx {
        final HttpExchange ex;
        final String raw;
        final JsonElement body;
        final List<String> params = new ArrayList<>();
        final boolean ar;
        final String token;
        Store.Account user;
        TimeZone tz;

        Ctx(HttpExchange ex, String raw) {
            this.ex = ex;
            this.raw = raw;
            JsonElement b = null;
            String t = raw.trim();
            if (t.startsWith("{") || t.startsWith("[")) {
                try {
                    b = JsonParser.parseString(t);
                } catch (RuntimeException ignored) {
                }
            }
            body = b;
            ar = "ar".equals(ex.getRequestHeaders().getFirst("locale"));
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
            String zone = str("timeZone");
            tz = zone == null ? null : TimeZone.getTimeZone(zone);
        }

        JsonObject obj() { return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(); }
        String str(String k) { String s = Store.str(obj(), k); return s == null || s.isEmpty() ? null : s; }
        double num(String k) { return Store.num(obj(), k); }
        boolean bool(String k) { return Store.bool(obj(), k); }
        /** An id filter: absent, null, 0 or -1 mean "all". */
        Integer id(String k) { double d = num(k); return d > 0 ? (int) d : null; }
        int intOr(String k, int def) { return str(k) == null ? def : (int) num(k); }
        int param(int i) { return Integer.parseInt(params.get(i)); }
        String name(JsonObject o) { return Store.str(o, ar ? "nameAr" : "nameEn"); }
        /** Paths in the seed starting with "/" become URLs on this server. */
        String url(String path) {
            if (path == null || !path.startsWith("/")) return path;
            String host = ex.getRequestHeaders().getFirst("Host");
            return "http://" + (host == null ? "127.0.0.1:" + ex.getLocalAddress().getPort() : host) + path;
        }
    }

    static JsonObject errors(String... codes) {
        JsonObject o = new JsonObject();
        o.add("errors", errorList(codes));
        return o;
    }

    static JsonArray errorList(String... codes) {
        JsonArray a = new JsonArray();
        for (String c : codes) {
            JsonObject e = new JsonObject();
            e.addProperty("errorCode", c);
            e.addProperty("message", c);
            a.add(e);
        }
        return a;
    }

    private static void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int status = 200;
        byte[] out = new byte[0];
        String type = "application/json; charset=utf-8";
        try (InputStream in = ex.getRequestBody()) {
            String raw = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            Object res;
            if (path.startsWith("/files/")) {
                InputStream f = StubServer.class.getResourceAsStream(path.substring(7).replace("/", ""));
                if (f == null) res = NOT_FOUND;
                else try (f) {
                    out = f.readAllBytes();
                    type = "image/png";
                    res = out;
                }
            } else if (path.startsWith(NOTIFICATIONS)) {
                synchronized (StubServer.class) {
                    res = notifications(new Ctx(ex, raw));
                }
            } else if (path.startsWith(BASE) && "POST".equals(ex.getRequestMethod())) {
                synchronized (StubServer.class) {
                    res = dispatch(ex, path.substring(BASE.length()), raw);
                }
            } else res = NOT_FOUND;
            if (res instanceof Status) status = ((Status) res).code;
            else if (res instanceof byte[]) out = (byte[]) res;
            else if (res != null) out = Store.GSON.toJson(res).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = new byte[0];
        }
        log(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status + (out.length == 0 ? " (empty)" : ""));
        if (out.length > 0) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Object dispatch(HttpExchange ex, String path, String raw) throws Exception {
        String[] seg = path.split("/");
        for (Route r : ROUTES.values()) {
            if (r.parts.length != seg.length) continue;
            Ctx c = new Ctx(ex, raw);
            boolean ok = true;
            for (int i = 0; i < seg.length && ok; i++) {
                if (r.parts[i].startsWith("{")) c.params.add(seg[i]);
                else ok = r.parts[i].equals(seg[i]);
            }
            if (!ok) continue;
            if (!r.open) {
                Integer id = c.token == null ? null : store.tokens.get(c.token);
                if (id == null) return new Status(401);
                c.user = store.accounts.get(id);
            }
            return r.h.handle(c);
        }
        return NOT_FOUND;
    }

    /** The notification service: GET ?app_id=&limit=&offset=, authorised by the service key. */
    private static Object notifications(Ctx c) {
        if (!"GET".equals(c.ex.getRequestMethod())) return NOT_FOUND;
        if (c.token == null || !(c.token.equals(Store.str(store.seed, "notificationKey")) || store.tokens.containsKey(c.token)))
            return new Status(401);
        Map<String, String> q = new LinkedHashMap<>();
        String query = URI.create(c.ex.getRequestURI().toString()).getRawQuery();
        if (query != null) for (String kv : query.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(kv.substring(0, i), kv.substring(i + 1));
        }
        if (!Store.str(store.seed, "notificationAppId").equals(q.get("app_id"))) return new Status(400);
        JsonArray all = store.seed.getAsJsonArray("notifications");
        int offset = q.containsKey("offset") ? Integer.parseInt(q.get("offset")) : 0;
        int limit = q.containsKey("limit") ? Integer.parseInt(q.get("limit")) : 50;
        JsonArray list = new JsonArray();
        for (int i = offset; i < all.size() && i < offset + limit; i++) {
            JsonObject n = all.get(i).getAsJsonObject().deepCopy();
            long t = System.currentTimeMillis() / 1000 - n.remove("hoursAgo").getAsLong() * 3600;
            n.addProperty("app_id", q.get("app_id"));
            n.addProperty("queued_at", t);
            n.addProperty("send_after", t);
            n.addProperty("completed_at", t);
            list.add(n);
        }
        JsonObject r = new JsonObject();
        r.addProperty("total_count", all.size());
        r.addProperty("offset", offset);
        r.addProperty("limit", limit);
        r.add("notifications", list);
        return r;
    }
}
