// Replacement for the app's own server: the in-memory store, seeded from /server/seed.json. Collections
// of JsonObject by kind, relations (follow, like, collect, ...), sessions, SMS codes, and the shared
// helpers for lookup, paging and the views that give each bean its field names.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;

import server.ApiServer.Fail;

class Store {
    // Content kinds, shared by likes, collects, history, comments and reports.
    static final int ART = 1, VIDEO = 2, DYN = 3, QUES = 4, ANS = 5, CMT = 6, TOPIC = 7, COM = 8, MSG = 9, USER = 11;
    static final long TOKEN_LIFE = 7L * 24 * 3600 * 1000;

    final String base;
    final Map<String, List<JsonObject>> tables = new HashMap<>();
    final JsonObject cfg;
    final Map<String, Object[]> sessions = new HashMap<>();
    final Map<String, String> sms = new HashMap<>();

    Store(String base) {
        this.base = base;
        JsonObject seed;
        try (InputStream in = Store.class.getResourceAsStream("/server/seed.json")) {
            if (in == null) throw new IllegalStateException("seed /server/seed.json missing from the class path");
            String t = new String(ApiServer.readAll(in), StandardCharsets.UTF_8).replace("\"/app/", "\"" + base + "/app/");
            seed = new JsonParser().parse(t).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        cfg = seed.getAsJsonObject("config");
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement x : e.getValue().getAsJsonArray()) l.add(x.getAsJsonObject());
            tables.put(e.getKey(), l);
        }
        // Sign-in days are seeded as "days ago"; they become dates of this run.
        for (JsonObject u : all("users")) {
            JsonArray d = new JsonArray();
            if (u.has("signedAgo")) for (JsonElement x : u.getAsJsonArray("signedAgo")) d.add(LocalDate.now().minusDays(x.getAsInt()).toString());
            u.add("signed", d);
        }
    }

    List<JsonObject> all(String kind) { return tables.computeIfAbsent(kind, k -> new ArrayList<>()); }

    String text(String key) {
        if (cfg.getAsJsonObject("texts").has(key)) return cfg.getAsJsonObject("texts").get(key).getAsString();
        int i = key.lastIndexOf('-');
        if (i < 0 || !tables.containsKey(key.substring(0, i))) return null;
        JsonObject o = opt(key.substring(0, i), key.substring(i + 1));
        return o == null ? null : "<h3>" + s(o, "title") + "</h3><div>" + s(o, "content") + "</div>";
    }

    static int id(JsonObject o) { return o.get("id").getAsInt(); }

    static String s(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString(); }

    static int n(JsonObject o, String k) { String v = s(o, k); return v.isEmpty() ? 0 : (int) Double.parseDouble(v); }

    static void inc(JsonObject o, String k, int d) { o.addProperty(k, Math.max(0, n(o, k) + d)); }

    /** Item of the kind with the id; unknown or non-numeric ids answer 404 naming both. */
    JsonObject find(String kind, String idText) {
        JsonObject o = opt(kind, idText);
        if (o == null) throw new Fail(404, "找不到" + kind + " id=" + idText);
        return o;
    }

    JsonObject opt(String kind, String idText) {
        for (JsonObject o : all(kind)) if (s(o, "id").equals(idText.trim().replaceAll("\\.0$", ""))) return o;
        return null;
    }

    JsonObject first(String kind, String k, String v) {
        for (JsonObject o : all(kind)) if (!v.isEmpty() && s(o, k).equals(v)) return o;
        return null;
    }

    List<JsonObject> where(String kind, Predicate<JsonObject> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : all(kind)) if (p.test(o)) l.add(o);
        return l;
    }

    /** Adds the item with the next id of its kind and the current time. */
    JsonObject add(String kind, JsonObject o) {
        int max = 0;
        for (JsonObject x : all(kind)) max = Math.max(max, id(x));
        o.addProperty("id", max + 1);
        if (!o.has("createTime")) o.addProperty("createTime", now());
        all(kind).add(0, o);
        return o;
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], ApiServer.GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonObject copy(JsonObject o) { return o.deepCopy(); }

    // ---- relations: {r, u, k, i}: user u has relation r to item i of kind k ----
    boolean has(String r, int u, int k, int i) { return rel(r, u, k, i) != null; }

    JsonObject rel(String r, int u, int k, int i) {
        for (JsonObject x : all("rel")) if (s(x, "r").equals(r) && n(x, "u") == u && n(x, "k") == k && n(x, "i") == i) return x;
        return null;
    }

    /** Sets or clears the relation; true when that changed something. */
    boolean set(String r, int u, int k, int i, boolean on) {
        JsonObject x = rel(r, u, k, i);
        if (on == (x != null)) return false;
        if (on) all("rel").add(0, o("r", r, "u", u, "k", k, "i", i, "t", now()));
        else all("rel").remove(x);
        return true;
    }

    List<JsonObject> rels(String r, int u, int k) { return where("rel", x -> s(x, "r").equals(r) && (u < 0 || n(x, "u") == u) && (k < 0 || n(x, "k") == k)); }

    List<Integer> ids(String r, int u, int k) { List<Integer> l = new ArrayList<>(); for (JsonObject x : rels(r, u, k)) l.add(n(x, "i")); return l; }

    /** Items the user hid: blocked items of kind k plus everything by blocked users. */
    boolean hidden(int me, int k, JsonObject item) {
        return me > 0 && (has("shield", me, k, id(item)) || has("shield", me, USER, n(item, "userId")));
    }

    // ---- sessions and users ----
    String login(JsonObject u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        sessions.put(t, new Object[]{id(u), System.currentTimeMillis() + TOKEN_LIFE});
        return t;
    }

    JsonObject session(String token) {
        Object[] v = sessions.get(token);
        if (v == null) return null;
        if ((Long) v[1] < System.currentTimeMillis()) { sessions.remove(token); return null; }
        return opt("users", String.valueOf(v[0]));
    }

    JsonObject newUser(String phone) {
        return add("users", o("phone", phone, "nickName", "用户" + (phone.length() > 4 ? phone.substring(phone.length() - 4) : phone),
                "avatar", base + "/app/file/avatar" + (all("users").size() + 1) + ".png", "sex", 0, "signature", "", "points", 0, "signInTip", 1, "signed", new JsonArray()));
    }

    /** Checks the code last sent to the phone; a used code cannot be used again. */
    void checkSms(String phone, String code) {
        if (phone.isEmpty()) throw new Fail(400, "手机号不能为空");
        if (code.isEmpty()) throw new Fail(400, "验证码不能为空");
        String want = sms.get(phone);
        if (want == null) throw new Fail(400, "请先获取验证码: " + phone);
        if (!want.equals(code)) throw new Fail(400, "验证码错误");
        sms.remove(phone);
    }

    // ---- paging ----
    static <T> List<T> page(List<T> l, int page, int size) {
        int from = Math.max(0, (Math.max(1, page) - 1) * size);
        return from >= l.size() ? new ArrayList<>() : new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
    }

    /** The paging wrapper {"data":[...],"total":N} of old app/* lists. */
    static JsonObject wrap(List<JsonObject> l, int page, int size, Function<JsonObject, JsonObject> view) {
        JsonArray a = new JsonArray();
        for (JsonObject x : page(l, page, size)) a.add(view.apply(x));
        return o("data", a, "total", l.size(), "current_page", Math.max(1, page), "per_page", size);
    }

    /** A cursor page {"list":[...],"hasNext":b}: each row's pageId is its id; the next page starts after the row with the id sent. */
    static JsonObject cursor(List<JsonObject> l, int afterId, int size, Function<JsonObject, JsonObject> view) {
        int from = afterId > 0 ? l.size() : 0;
        for (int i = 0; i < l.size(); i++) if (afterId > 0 && id(l.get(i)) == afterId) from = i + 1;
        JsonArray a = new JsonArray();
        for (int i = from; i < l.size() && a.size() < size; i++) {
            JsonObject v = view.apply(l.get(i));
            v.addProperty("pageId", id(l.get(i)));
            a.add(v);
        }
        return o("list", a, "hasNext", from + a.size() < l.size(), "total", l.size());
    }

    /** A numbered page {"list":[...],"hasNext":b,"total":N} of the new API. */
    static JsonObject pn(List<JsonObject> l, int page, int size, Function<JsonObject, JsonObject> view) {
        int p = Math.max(1, page);
        return o("list", arr(page(l, p, size), view), "hasNext", p * size < l.size(), "total", l.size());
    }

    static JsonArray arr(List<JsonObject> l, Function<JsonObject, JsonObject> view) {
        JsonArray a = new JsonArray();
        for (JsonObject x : l) a.add(view.apply(x));
        return a;
    }
}
