// lib_base: HTTP client of the Api. Runs each call on a background thread with HttpURLConnection and
// reports on the main thread: code 200 -> onSuccessCall, 401 -> IReLogin then onFailedCall, else onFailedCall.
package com.qiaotongtianxia.lib_base.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qiaotongtianxia.lib_base.utils.SPUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Request {
    /**
     * One fixed pool of four daemon threads serves every Request instance, so at most four calls
     * run at once and the rest wait in its queue.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "lib_base-request");
        t.setDaemon(true);
        return t;
    });
    /**
     * deliver posts through this handler so callbacks always run on the main thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    /**
     * send copies this flag when it is called, so a later change does not affect calls already
     * queued.
     */
    private boolean redirect = true;
    private IReLogin iReLogin;

    public interface IReLogin {
        void onRelogin(int error_code, String error_msg);
    }

    public Request(Context context) {
        // The application context, when there is one, is what the pool threads keep for preference
        // reads.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setRedirect(boolean redirect) {
        this.redirect = redirect;
    }

    public void setiReLogin(IReLogin iReLogin) {
        this.iReLogin = iReLogin;
    }

    public void sendGet(String url, TreeMap<String, Object> params, ARequstCall<BaseBack> call) {
        send("GET", withQuery(url, params), null, null, call);
    }

    public void sendDel(String url, TreeMap<String, Object> params, ARequstCall<BaseBack> call) {
        send("DELETE", withQuery(url, params), null, null, call);
    }

    public void sendPost(String url, TreeMap<String, Object> params, ARequstCall<BaseBack> call) {
        // A null map becomes an empty string, not null, so the POST still sends a zero-length form
        // body with its Content-Type.
        send("POST", url, "application/x-www-form-urlencoded; charset=UTF-8", encode(params), call);
    }

    // A null body is sent as an empty JSON object.
    public void sendPostJson(String url, String json, ARequstCall<BaseBack> call) {
        send("POST", url, "application/json; charset=UTF-8", json == null ? "{}" : json, call);
    }

    // key=value pairs, URL-encoded, null values left out.
    private static String encode(Map<String, Object> params) {
        StringBuilder sb = new StringBuilder();
        if (params == null) {
            return "";
        }
        try {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                // Entries come in TreeMap key order. For {b=2, a="x y"}, the result is
                // "a=x+y&b=2", because URLEncoder turns a space into +.
                if (e.getKey() == null || e.getValue() == null) {
                    continue;
                }
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java runtime must support, so this branch is not expected
            // to run.
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    private static String withQuery(String url, TreeMap<String, Object> params) {
        String q = encode(params);
        // A null URL passes through unchanged, and send then reports it as an empty address.
        if (url == null || q.isEmpty()) {
            return url;
        }
        // A URL that already has a query gets the parameters after '&' instead of '?'.
        return url + (url.contains("?") ? "&" : "?") + q;
    }

    // Replaces scheme and host with the danque.api system property when it is set.
    private static String target(String url) {
        String base = System.getProperty("danque.api");
        if (TextUtils.isEmpty(base)) {
            return url;
        }
        int s = url.indexOf("://");
        int p = s < 0 ? -1 : url.indexOf('/', s + 3);
        String path = s < 0 ? (url.startsWith("/") ? url : "/" + url) : (p < 0 ? "/" : url.substring(p));
        return (base.endsWith("/") ? base.substring(0, base.length() - 1) : base) + path;
    }

    private void send(String method, String url, String contentType, String body, ARequstCall<BaseBack> call) {
        // Even a blank address is reported asynchronously through deliver, with code -1.
        if (url == null || url.trim().isEmpty()) {
            deliver(call, -1, "请求地址为空", null);
            return;
        }
        final String address = target(url.trim());
        // The redirect flag, token and device id are read on the calling thread before queueing.
        // Missing preferences give empty strings, which are still sent as headers.
        final boolean follow = redirect;
        final String token = SPUtil.getString(context, "apptoken", "apptoken_key", "");
        final String deviceId = SPUtil.getString(context, "dqDeviceId", "dqDeviceId_key", "");
        EXECUTOR.execute(() -> {
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(address).openConnection();
                conn.setRequestMethod(method);
                conn.setInstanceFollowRedirects(follow);
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(20000);
                conn.setRequestProperty("token", token);
                conn.setRequestProperty("deviceId", deviceId);
                conn.setRequestProperty("Accept", "application/json");
                if (body != null) {
                    byte[] bytes = body.getBytes("UTF-8");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", contentType);
                    // The fixed length is the UTF-8 byte count, not the character count, because a
                    // Chinese character takes three bytes.
                    conn.setFixedLengthStreamingMode(bytes.length);
                    try (OutputStream out = conn.getOutputStream()) {
                        out.write(bytes);
                    }
                }
                int status = conn.getResponseCode();
                // Statuses of 400 and above are read from the error stream, which may be null;
                // read then returns "".
                InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
                parse(call, status, read(in));
            } catch (Exception e) {
                deliver(call, -1, "网络连接失败", null);
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        });
    }

    private static String read(InputStream in) throws java.io.IOException {
        if (in == null) {
            return "";
        }
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            // The loop stops when read returns -1 at the end of the stream.
            while ((n = is.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    // Turns the envelope into a BaseBack; a body without an envelope fails with the HTTP status.
    private void parse(ARequstCall<BaseBack> call, int status, String text) {
        JsonObject obj = null;
        try {
            JsonElement el = new JsonParser().parse(text);
            // Only a JSON object containing "code" counts as an envelope. Empty text, arrays and
            // parse errors all leave obj null.
            if (el.isJsonObject() && el.getAsJsonObject().has("code")) {
                obj = el.getAsJsonObject();
            }
        } catch (RuntimeException ignored) {
        }
        if (obj == null) {
            // A non-envelope body with HTTP 200 is reported as -1, so it is not mistaken for a
            // success code. Any other status, such as 404, is passed through as the failure code.
            deliver(call, status == 200 ? -1 : status, "服务器错误(" + status + ")", null);
            return;
        }
        String code = str(obj.get("code"));
        String msg = str(obj.get("msg"));
        int c;
        try {
            // The code may arrive as the string "200" or the number 200, and str gives "200" for
            // both. A missing or non-numeric code, including a null one that makes trim throw,
            // becomes -1.
            c = Integer.parseInt(code.trim());
        } catch (RuntimeException e) {
            c = -1;
        }
        // Success depends only on the envelope code being 200, whatever the HTTP status. Object
        // data such as {"a":1} arrives as JSON text, and "x" arrives as x. Only failures replace a
        // null msg with "".
        deliver(call, c, msg == null ? "" : msg, c == 200 ? new BaseBack(code, msg, str(obj.get("data"))) : null);
    }

    // Strings and numbers as their bare text, objects and arrays as JSON, null as null.
    private static String str(JsonElement el) {
        if (el == null || el.isJsonNull()) {
            return null;
        }
        return el.isJsonPrimitive() ? el.getAsString() : el.toString();
    }

    private void deliver(ARequstCall<BaseBack> call, int code, String msg, BaseBack back) {
        main.post(() -> {
            if (back != null) {
                call.onSuccessCall(back);
                return;
            }
            // An envelope or HTTP status of 401 calls the re-login listener first, and
            // onFailedCall still follows.
            if (code == 401 && iReLogin != null) {
                iReLogin.onRelogin(code, msg);
            }
            call.onFailedCall(code, msg);
        });
    }
}
