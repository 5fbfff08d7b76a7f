// Replacement for the app's own server (which can't be had): a JDK HttpServer on loopback that routes
// on the path after "/app/", answers {code,msg,data} from an in-memory Store, and keeps uploaded
// OSS objects and generated pictures under /app/file/.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class ApiServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** A handler computes the answer's data from the request and the store. */
    interface H { Object run(Req r) throws Exception; }

    private final HttpServer http;
    final Store db;
    final Map<String, H> routes = new HashMap<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        db = new Store(url());
        Routes.add(this);
        ContentRoutes.add(this);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "api-server"); t.setDaemon(true); return t; }));
        http.start();
    }

    /** Starts on 127.0.0.1 at the given port (0 = a free one). */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("server start failed", e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String url() { return "http://127.0.0.1:" + port(); }

    public void stop() { http.stop(0); }

    /** The last SMS code issued to the phone, or null. */
    public String lastSmsCode(String phone) { return db.sms.get(phone); }

    void on(H h, String... paths) { for (String p : paths) routes.put(p, h); }

    private void serve(HttpExchange ex) throws IOException {
        try {
            // The raw request target: a path that starts with "//" would otherwise parse as a host.
            String path = URLDecoder.decode(ex.getRequestURI().toString().replaceAll("[?#].*$", "").replaceAll("^[a-z]+://[^/]+", ""), "UTF-8").trim();
            byte[] body = readAll(ex.getRequestBody());
            int at = path.indexOf("/app/");
            if (at < 0) { object(ex, path.replaceAll("^/+", ""), body); return; }
            String route = path.substring(at + 5).replaceAll("/{2,}", "/").trim().replaceAll("^/+|/+$", "");
            if (route.startsWith("file/")) { object(ex, route, body); return; }
            if (route.startsWith("page/")) { page(ex, route.substring(5)); return; }
            Map<String, Object> out = new LinkedHashMap<>();
            String json;
            synchronized (db) {
                try {
                    H h = routes.get(route);
                    if (h == null) throw new Fail(404, "接口不存在: " + route);
                    Req r = new Req(this, ex, route, body);
                    Object data = h.run(r);
                    out.put("code", 200);
                    out.put("msg", r.msg);
                    out.put("data", data);
                } catch (Fail f) {
                    out.put("code", f.code);
                    out.put("msg", f.getMessage());
                } catch (Exception e) {
                    out.put("code", 500);
                    out.put("msg", "服务器错误: " + e);
                }
                out.putIfAbsent("data", null);
                json = GSON.toJson(out);
            }
            send(ex, 200, "application/json; charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    // OSS-style object store: PUT/POST keep the bytes by key, GET serves them (or a generated PNG).
    private void object(HttpExchange ex, String key, byte[] body) throws Exception {
        String m = ex.getRequestMethod();
        if (m.equals("PUT") || m.equals("POST")) {
            files.put(key, body);
            // Each upload is also kept under its key with the first path segment dropped, so one
            // object can be fetched by two keys; a real object store keeps an object only under
            // the key it was put with.
            files.put(key.replaceFirst("^[^/]+/", ""), body);
            String etag = hex(MessageDigest.getInstance("MD5").digest(body)).toUpperCase();
            ex.getResponseHeaders().add("ETag", "\"" + etag + "\"");
            ex.getResponseHeaders().add("x-oss-request-id", Long.toHexString(System.nanoTime()));
            send(ex, 200, "text/plain", new byte[0]);
            return;
        }
        byte[] b = files.get(key);
        // A real object store answers 404 for a key it does not hold. Here, a missing key under
        // file/ that ends in .png gets a generated picture instead of a 404.
        if (b == null && key.startsWith("file/") && key.endsWith(".png")) b = png(key);
        if (b == null) { send(ex, 404, "text/plain", ("no object " + key).getBytes(StandardCharsets.UTF_8)); return; }
        send(ex, 200, key.endsWith(".png") ? "image/png" : key.endsWith(".mp4") ? "video/mp4" : "application/octet-stream", m.equals("HEAD") ? new byte[0] : b);
    }

    // An HTML page from the store's texts (agreements, rules, shop, share pages).
    private void page(HttpExchange ex, String key) throws IOException {
        String t = db.text(key.replaceAll("\\.html$", ""));
        String html = "<html><head><meta charset=\"utf-8\"></head><body>" + (t == null ? "页面不存在: " + key : t) + "</body></html>";
        send(ex, t == null ? 404 : 200, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // A small checkered PNG whose colour follows the name (written by hand: no AWT needed).
    static byte[] png(String name) throws IOException {
        int n = 96, h = name.hashCode();
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < n; y++) {
            raw.write(0);
            for (int x = 0; x < n; x++) {
                int dark = (x / 12 + y / 12) % 2 == 0 ? 0 : 40;
                for (int k = 0; k < 3; k++) raw.write(Math.max(0, 120 + ((h >> (k * 8)) & 0x7f) - dark));
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) { d.write(raw.toByteArray()); }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(n).putInt(n).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes(StandardCharsets.US_ASCII));
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** An answer that is not code 200: 401 sends the app to log in again, others show msg. */
    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    /** One request: merged parameters from query, form or JSON body, and the caller's token. */
    static class Req {
        final Map<String, String> p = new HashMap<>();
        final String route, token, deviceId, method;
        JsonElement json;
        String body, msg = "操作成功";
        private final Store db;

        Req(ApiServer s, HttpExchange ex, String route, byte[] raw) throws IOException {
            this.db = s.db;
            this.route = route;
            method = ex.getRequestMethod();
            token = h(ex, "token");
            deviceId = h(ex, "deviceId");
            form(ex.getRequestURI().getRawQuery());
            body = new String(raw, StandardCharsets.UTF_8).trim();
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (ct.contains("json") || body.startsWith("{") || body.startsWith("[")) {
                try {
                    json = new JsonParser().parse(body.isEmpty() ? "{}" : body);
                } catch (RuntimeException e) {
                    throw new Fail(400, "JSON格式错误: " + e.getMessage());
                }
                if (json.isJsonObject()) for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    if (!v.isJsonNull()) p.put(e.getKey().trim(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            } else if (!body.isEmpty()) form(body);
        }

        private static String h(HttpExchange ex, String k) {
            String v = ex.getRequestHeaders().getFirst(k);
            return v == null ? "" : v.trim();
        }

        private void form(String q) throws IOException {
            if (q == null) return;
            for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }

        /** The parameter as text, "" when absent. */
        String s(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }

        /** The first of the keys that is present. */
        String any(String... ks) { for (String k : ks) if (!s(k).isEmpty()) return s(k); return ""; }

        /** A required parameter: empty answers 400 naming it. */
        String need(String k, String what) {
            String v = s(k);
            if (v.isEmpty() || v.equals("null")) throw new Fail(400, what + "不能为空 (" + k + ")");
            return v;
        }

        int i(String k, int def) {
            try { return s(k).isEmpty() ? def : (int) Double.parseDouble(s(k)); } catch (NumberFormatException e) { throw new Fail(400, "参数错误: " + k + "=" + s(k)); }
        }

        int pg() { return i("page", 1); }

        int ps() { return i("pageSize", 10); }

        /** The calling user; an ordinary failure when no token came, 401 when it is unknown or expired. */
        JsonObject user() {
            if (token.isEmpty()) throw new Fail(400, "请先登录");
            JsonObject u = db.session(token);
            if (u == null) throw new Fail(401, "登录已失效，请重新登录");
            return u;
        }

        /** The calling user when a valid token came, else null (guests may read). */
        JsonObject guest() { return token.isEmpty() ? null : db.session(token); }

        int uid() { return Store.id(user()); }

        /** The caller's id, 0 for a guest. */
        int me() { JsonObject u = guest(); return u == null ? 0 : Store.id(u); }
    }
}
