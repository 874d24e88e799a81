// Stand-in for the app's backend (tests and the start command only): a small in-memory server on the JDK's
// HttpServer. A request arrives as /HOST/PATH?QUERY (the app's HTTP layer puts the original host first) and is
// routed by host and path to the handlers in AuthApi, ShopApi and MemberApi, which work on the state in Backend.
package com.pelleren.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {
    /** The state; tests may read and change it between requests (synchronize on it). */
    public final Backend data = new Backend();
    private final List<Route> routes = new ArrayList<>();
    private final Gson gson = new Gson();
    private HttpServer http;

    public StubServer() {
        new AuthApi(data).routes(this);
        new ShopApi(data).routes(this);
        new MemberApi(data).routes(this);
    }

    /** Starts on 127.0.0.1 with a free port; returns the base url, e.g. http://127.0.0.1:40123 */
    public String start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; }));
        http.createContext("/", this::handle);
        http.start();
        return baseUrl();
    }

    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port(); }
    public void stop() { if (http != null) http.stop(0); http = null; }

    // ---- the small Java API for tests ----
    public String lastOtp(String phone) { synchronized (data) { Backend.Otp o = data.otps.get(phone); return o == null ? null : o.code; } }
    public String lastRefCode(String phone) { synchronized (data) { Backend.Otp o = data.otps.get(phone); return o == null ? null : o.ref; } }
    public void setMaintenance(boolean on) { synchronized (data) { data.maintenance = on; } }
    public Backend.User user(String idOrPhone) { synchronized (data) { return data.find(idOrPhone); } }
    public Backend.User userOfToken(String token) { synchronized (data) { return data.users.get(data.tokens.get(token)); } }
    /** A registered member with a PIN (it logs in with contact number and PIN). */
    public Backend.User addMember(String phone, String pin, String firstName) { synchronized (data) { return data.addMember(phone, pin, firstName); } }
    public void givePoints(String userId, int points, String why) { synchronized (data) { data.addPoints(data.users.get(userId), points, why); } }
    /** Checkout as the web page does it (the app shows that page in a WebView): the user's cart becomes an order. */
    public String placeOrder(String userId) { synchronized (data) { return data.placeOrder(data.users.get(userId)).tranId; } }
    /** Moves an order to its next tracking status; returns the new status. */
    public int advanceOrder(String tranId) { synchronized (data) { return data.advance(data.orders.get(tranId)); } }
    public void notify(String userId, String title, String message) { synchronized (data) { data.notify(data.users.get(userId), title, message, null); } }

    public static void main(String[] args) throws Exception {
        System.out.println(new StubServer().start());
        Thread.currentThread().join();
    }

    // ---- routing ----
    interface Handler { Object run(Req r) throws Exception; }
    record Route(String method, List<String> hosts, String[] pattern, Handler h) {}

    /** hosts: space separated; pattern: path segments, {name} captures one segment. */
    void on(String method, String hosts, String pattern, Handler h) {
        routes.add(new Route(method, List.of(hosts.split(" ")), pattern.split("/"), h));
    }

    /** An error answer: HTTP status with {"error":{"id":..,"code":..,"message":..}}. */
    static class Fail extends RuntimeException {
        final int status, id;
        Fail(int status, int id, String message) { super(message); this.status = status; this.id = id; }
    }
    static Fail fail(int status, int id, String message) { return new Fail(status, id, message); }

    /** A non-JSON answer. */
    record Raw(String contentType, String text) {}

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object out;
        try {
            Req r = new Req(ex);
            Route route = null;
            for (Route c : routes) if (c.method.equals(r.method) && c.hosts.contains(r.host) && r.match(c.pattern)) { route = c; break; }
            if (route == null) throw fail(404, 404, "No route for " + r.method + " " + r.host + "/" + r.path);
            r.match(route.pattern);
            synchronized (data) { out = route.h.run(r); }
        } catch (Fail f) {
            status = f.status;
            out = Map.of("error", J.o("id", f.id, "code", f.status, "message", f.getMessage()));
        } catch (Exception e) {
            status = 500;
            out = Map.of("error", J.o("id", 500, "code", 500, "message", String.valueOf(e)));
        }
        String type = out instanceof Raw raw ? raw.contentType : "application/json; charset=utf-8";
        byte[] body = (out instanceof Raw raw ? raw.text : gson.toJson(out)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        // The app's client rewrites a missing Cache-Control to max-age=5000; "private" keeps stored answers stale.
        ex.getResponseHeaders().set("Cache-Control", "private");
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    /** One request: host, path segments, query and body params (body wins), token and app id headers. */
    static final class Req {
        final String method, host, path, token, appId, body;
        final String[] seg;
        final Map<String, String> query = new LinkedHashMap<>(), params = new LinkedHashMap<>(), vars = new LinkedHashMap<>();

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            List<String> parts = new ArrayList<>();
            for (String s : ex.getRequestURI().getRawPath().split("/")) if (!s.isEmpty()) parts.add(decode(s, false));
            host = parts.isEmpty() ? "" : parts.remove(0).replaceFirst(":\\d+$", "");
            seg = parts.toArray(new String[0]);
            path = String.join("/", parts);
            parse(ex.getRequestURI().getRawQuery(), query, false);
            params.putAll(query);
            body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (ct.startsWith("application/x-www-form-urlencoded")) parse(body, params, true);
            else if (ct.startsWith("multipart/form-data")) multipart(ct, body, params);
            else if (ct.startsWith("application/json") && body.trim().startsWith("{"))
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet())
                    params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            token = auth != null && auth.startsWith("token ") ? auth.substring(6).trim() : null;
            appId = ex.getRequestHeaders().getFirst("App-Id");
        }

        boolean match(String[] pattern) {
            if (pattern.length != seg.length) return false;
            vars.clear();
            for (int i = 0; i < seg.length; i++) {
                if (pattern[i].startsWith("{")) vars.put(pattern[i].substring(1, pattern[i].length() - 1), seg[i]);
                else if (!pattern[i].equals(seg[i])) return false;
            }
            return true;
        }

        String v(String name) { return vars.get(name); }
        String p(String name) { String s = params.get(name); return s == null || s.isEmpty() || s.equals("null") ? null : s; }
        String p(String name, String def) { String s = p(name); return s == null ? def : s; }
        int i(String name, int def) { try { return (int) Double.parseDouble(p(name, "" + def)); } catch (NumberFormatException e) { return def; } }
        boolean b(String name) { return "true".equalsIgnoreCase(p(name)) || "1".equals(p(name)); }
        String need(String name) { String s = p(name); if (s == null) throw fail(400, 400, name + " is required"); return s; }

        private static String decode(String s, boolean plusIsSpace) {
            return URLDecoder.decode(plusIsSpace ? s : s.replace("+", "%2B"), StandardCharsets.UTF_8);
        }

        private static void parse(String raw, Map<String, String> into, boolean plusIsSpace) {
            if (raw == null || raw.isEmpty()) return;
            for (String kv : raw.split("&")) {
                int eq = kv.indexOf('=');
                if (kv.isEmpty()) continue;
                into.put(decode(eq < 0 ? kv : kv.substring(0, eq), plusIsSpace), eq < 0 ? "" : decode(kv.substring(eq + 1), plusIsSpace));
            }
        }

        /** Text parts of a multipart body; a file part keeps its file name as the value. */
        private static void multipart(String ct, String body, Map<String, String> into) {
            String boundary = "--" + ct.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
            for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split), value = part.substring(split + 4).replaceFirst("\r\n$", "");
                String name = head.replaceFirst("(?s).*name=\"([^\"]*)\".*", "$1");
                String file = head.contains("filename=\"") ? head.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1") : null;
                if (!name.equals(head)) into.put(name, file != null ? file : value);
            }
        }
    }
}
