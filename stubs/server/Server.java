/*
 * Stand-in for the app's backend (the real one can't be had): a small HTTP server on the JDK's
 * com.sun.net.httpserver + Gson, bound to 127.0.0.1 on a free port. It serves only the paths the app
 * calls (../shared/inventory/endpoints.md), keeps what the app sends in memory (Store) and answers from
 * there in the envelopes the app parses: {code, message, info, data} (user API reads message, the
 * CarApi and netiml stacks read info). Catalog data the app only reads comes from Seed, or from tests
 * through POST /__stub/<kind> (a JSON array of records). Uploads are kept and served at /files/<key>;
 * OSS puts go to /oss/<bucket>/<key>; the pages of articles, help and valuations are at /page/<kind>/<id>.
 * Any path prefix is accepted (Config.HOST may end in /web-user-api/).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class Server {

    /** A route: gets the request, returns a reply map (see ok/err) or data to wrap in ok(). */
    public interface H { Object handle(Req q) throws Exception; }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static Server running;

    public final Store store = new Store();
    final Map<String, H> routes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    /** SMS codes issued, by phone number (tests read them through {@link #smsCode}). */
    final Map<String, String> codes = new HashMap<>();
    private HttpServer http;
    private int livePort;
    public String base;

    /** Starts one server for this JVM (again: the running one) and returns its base URL "http://127.0.0.1:PORT/". */
    public static synchronized String start() {
        if (running == null) running = new Server().listen(0);
        return running.base;
    }

    public static synchronized Server get() { return running; }

    /** Starts the podcast live-room websocket of the running server on a port (0: a free one) once; returns its port. */
    public static synchronized int startLive(int port) {
        try {
            if (running.livePort == 0) running.livePort = Live.start(running, port);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return running.livePort;
    }

    public static synchronized void stop() {
        if (running != null) running.http.stop(0);
        running = null;
    }

    /** The last SMS code the server issued for this phone number (null if none). */
    public String smsCode(String phone) {
        synchronized (store) { return codes.get(phone); }
    }

    public Server listen(int port) {
        Accounts.install(this);
        Questions.install(this);
        Catalog.install(this);
        Frame.install(this);
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; }));
        http.createContext("/", this::serve);
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        Seed.load(this);
        return this;
    }

    /** Registers a handler under one or more space-separated paths (lower case, no leading slash). */
    void on(String paths, H h) {
        for (String p : paths.trim().split("\\s+")) routes.put(p.toLowerCase(), h);
    }

    // ---------------------------------------------------------------- the request

    public static final class Req {
        public String path, method, body = "";
        public final Map<String, String> p = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public final Map<String, String> fileNames = new HashMap<>();
        String headerUser;
        Server srv;

        /** First non-empty value among the keys. */
        public String s(String... keys) {
            for (String k : keys) { String v = p.get(k); if (v != null && !v.isEmpty()) return v; }
            return null;
        }
        public String s0(String key, String def) { String v = s(key); return v == null ? def : v; }
        public int i(String key, int def) {
            try { return Integer.parseInt(s(key).trim()); } catch (Exception e) { return def; }
        }
        /** The user the request is about: the many names the app uses, then the userID header. */
        public String uid() {
            String v = s("userID", "userId", "user_id", "uid", "loginUserID", "UserID");
            return v != null ? v : headerUser;
        }
    }

    // ---------------------------------------------------------------- replies

    static Map<String, Object> reply(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", msg);
        m.put("info", msg);
        if (data != null) m.put("data", data);
        return m;
    }
    static Map<String, Object> ok(Object data) { return reply(200, "成功", data); }
    static Map<String, Object> ok(Object data, String msg) { return reply(200, msg, data); }
    static Map<String, Object> err(int code, String msg) { return reply(code, msg, null); }

    /** User-API page object over a list, by pageNum/numPerPage. */
    static Map<String, Object> page(List<?> all, Req q) {
        int no = Math.max(1, q.i("pageNum", 1)), size = Math.max(1, q.i("numPerPage", 10));
        int total = all.size(), pages = (total + size - 1) / size;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("pageNo", no); m.put("pageSize", size); m.put("pageTotal", pages); m.put("dataTotal", total);
        m.put("prevPage", no > 1); m.put("nextPage", no < pages);
        m.put("startOfPage", (no - 1) * size); m.put("pageNumStart", 1); m.put("pageNumEnd", pages);
        m.put("showPageNum", pages);
        m.put("pageData", slice(all, no, size));
        return m;
    }

    /** CarApi/netiml page object {data:[...], total, current_page, last_page, per_page} by page|current_page/limit. */
    static Map<String, Object> cpage(List<?> all, Req q) {
        int no = Math.max(1, q.i("page", q.i("current_page", 1))), size = Math.max(1, q.i("limit", 10));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("total", all.size()); m.put("current_page", no); m.put("per_page", size);
        m.put("last_page", Math.max(1, (all.size() + size - 1) / size));
        m.put("data", slice(all, no, size));
        return m;
    }

    static <T> List<T> slice(List<T> all, int no, int size) {
        int from = Math.min(all.size(), (no - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    // ---------------------------------------------------------------- plumbing

    private void serve(HttpExchange ex) {
        try {
            Req q = new Req();
            q.srv = this;
            q.method = ex.getRequestMethod();
            q.headerUser = ex.getRequestHeaders().getFirst("userID");
            String raw = ex.getRequestURI().getRawPath();
            q.path = raw.replaceAll("/+", "/").replaceAll("^/|/$", "");
            if (ex.getRequestURI().getRawQuery() != null) form(ex.getRequestURI().getRawQuery(), q.p);
            byte[] body = readAll(ex.getRequestBody());
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String lower = q.path.toLowerCase();
            if (lower.startsWith("oss/") || lower.startsWith("files/")) { file(ex, q, body); return; }
            if (lower.startsWith("page/")) { page(ex, q); return; }
            if (ct.startsWith("multipart/")) multipart(body, ct, q);
            else {
                q.body = new String(body, StandardCharsets.UTF_8);
                if (ct.contains("json") || q.body.startsWith("{")) json(q);
                else if (!q.body.isEmpty()) form(q.body, q.p);
            }
            Object out;
            synchronized (store) { out = dispatch(q, lower); }
            if (!(out instanceof Map && ((Map<?, ?>) out).containsKey("code"))) out = ok(out);
            send(ex, ((Map<?, ?>) out).get("code").equals(404) && lower.startsWith("__") ? 404 : 200,
                    "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (Throwable t) {
            t.printStackTrace();
            try { send(ex, 500, "application/json; charset=utf-8", GSON.toJson(err(500, String.valueOf(t))).getBytes(StandardCharsets.UTF_8)); } catch (Exception ignored) { }
        }
    }

    private Object dispatch(Req q, String lower) throws Exception {
        if (lower.startsWith("__stub/")) return admin(q, lower.substring(7));
        String[] seg = lower.split("/");
        for (int i = 0; i < seg.length; i++) {     // longest suffix first: any prefix before the route is ignored
            H h = routes.get(String.join("/", java.util.Arrays.copyOfRange(seg, i, seg.length)));
            if (h != null) return h.handle(q);
        }
        return err(404, "没有数据");
    }

    /** Test/admin routes: codes?phone=, and POST a JSON array of records into a kind / GET a kind. */
    private Object admin(Req q, String what) {
        if (what.equals("codes")) return ok(codes.get(q.s("phone")));
        String kind = q.path.substring(q.path.indexOf('/') + 1);
        if ("POST".equals(q.method)) {
            List<Map<String, Object>> recs = GSON.fromJson(q.body.trim().startsWith("[") ? q.body : "[" + q.body + "]",
                    new TypeToken<List<Map<String, Object>>>() { }.getType());
            for (Map<String, Object> r : recs) store.add(kind, r);
        }
        return ok(store.all(kind));
    }

    private void file(HttpExchange ex, Req q, byte[] body) throws Exception {
        String p = q.path;
        String key = p.toLowerCase().startsWith("oss/") ? p.substring(p.indexOf('/', 4) + 1) : p.substring(6);
        key = URLDecoder.decode(key, "UTF-8");
        if (q.method.equals("PUT") || q.method.equals("POST")) {
            synchronized (store) { files.put(key, body); }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(ok(base + "files/" + key)).getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] b;
        synchronized (store) { b = files.get(key); }
        if (b == null) send(ex, 404, "text/plain", new byte[0]);
        else send(ex, 200, "application/octet-stream", q.method.equals("HEAD") ? new byte[0] : b);
    }

    /** The page of a record at page/<kind>/<id> (Catalog.html). */
    private void page(HttpExchange ex, Req q) throws Exception {
        String[] seg = q.path.split("/");
        String html;
        synchronized (store) { html = seg.length == 3 ? Catalog.html(store, seg[1], seg[2]) : null; }
        if (html == null) send(ex, 404, "text/plain", new byte[0]);
        else send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** Keeps an uploaded file and returns the URL it is served at. */
    String keep(String name, byte[] data) {
        String key = "up/" + store.next() + "/" + (name == null ? "file" : name.replaceAll("[^A-Za-z0-9._-]", "_"));
        files.put(key, data);
        return base + "files/" + key;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        if (b.length > 0) try (OutputStream o = ex.getResponseBody()) { o.write(b); }
        ex.close();
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) o.write(buf, 0, n);
        return o.toByteArray();
    }

    static void form(String s, Map<String, String> into) {
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int e = kv.indexOf('=');
            try {
                into.put(URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), "UTF-8"), e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
            } catch (Exception ignored) { }
        }
    }

    private static void json(Req q) {
        try {
            JsonElement el = new JsonParser().parse(q.body);
            if (!el.isJsonObject()) return;
            for (Map.Entry<String, JsonElement> e : ((JsonObject) el).entrySet())
                q.p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        } catch (Exception ignored) { }
    }

    private static void multipart(byte[] body, String ct, Req q) {
        String boundary = "--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), content = part.substring(h + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) {
                q.files.put(name, bytes);
                q.fileNames.put(name, head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
            } else q.p.put(name, new String(bytes, StandardCharsets.UTF_8));
        }
    }
}
