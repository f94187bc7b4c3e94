// Server stand-in for the app's HTTP API (JobApiService): a small in-memory server on loopback for tests and the start command.
package stubserver;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Every answer is HTTP 200 with the envelope {"code", "message", "data"}. To add an endpoint,
 * register its route in the constructor and write a method taking a {@link Request}. A route
 * segment written as {name} matches any one segment and lands in {@code Request.params}.
 * Numbers read from JSON (seed file or request bodies) arrive as Double.
 */
public final class StubServer {
    /** One incoming call: path params from {name} segments, JSON object body, token header. */
    public record Request(String method, String path, Map<String, String> params,
                          Map<String, Object> body, String token) {}

    /** Thrown by a handler to answer {"code": code, "message": message, "data": null}. */
    public static final class ApiError extends RuntimeException {
        final int code;
        public ApiError(int code, String message) { super(message); this.code = code; }
    }

    interface Handler { Object handle(Request req); }

    private static final JsonAdapter<Object> JSON =
            new Moshi.Builder().build().adapter(Object.class).serializeNulls();

    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Map<String, Object> store; // top-level keys of the data file; guarded by itself
    private final HttpServer http;
    private final ExecutorService pool;

    private StubServer(Map<String, Object> store, int port) throws IOException {
        this.store = store;
        routes.put("union-job/jobAll/recommand/list", this::recommendFuncItems);

        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
    }

    // ---- endpoints ----

    /** JobApiService.getRecommendFuncItems: all function icons as stored; the app filters and sorts. */
    private Object recommendFuncItems(Request req) {
        return table("funcItems");
    }

    // ---- store helpers ----

    /** The list stored under key, created empty if missing. Callers run under the store lock. */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> table(String key) {
        return (List<Map<String, Object>>) store.computeIfAbsent(key, k -> new ArrayList<>());
    }

    /** The user whose "token" field equals the request's token header, or null. */
    private Map<String, Object> currentUser(Request req) {
        if (req.token() == null || req.token().isEmpty()) return null;
        for (Map<String, Object> u : table("users")) {
            if (req.token().equals(u.get("token"))) return u;
        }
        return null;
    }

    /** Like currentUser, but answers code 401 when nobody is signed in. */
    private Map<String, Object> requireUser(Request req) {
        Map<String, Object> u = currentUser(req);
        if (u == null) throw new ApiError(401, "not signed in");
        return u;
    }

    // ---- frame ----

    public static StubServer start(int port) {
        Path file = Path.of(System.getProperty("stub.data", "stubs/server/data.json"));
        try {
            @SuppressWarnings("unchecked")
            Map<String, Object> data = (Map<String, Object>) JSON.fromJson(Files.readString(file));
            StubServer s = new StubServer(new HashMap<>(data), port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException("stub server: cannot start with data " + file.toAbsolutePath(), e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
        Thread.currentThread().join(); // serve until the process is killed
    }

    private void serve(HttpExchange ex) throws IOException {
        Map<String, Object> envelope = new LinkedHashMap<>();
        String json;
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> params = new HashMap<>();
            Handler h = find(path, params);
            if (h == null) throw new ApiError(404, "no such route");
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Object body = text.isBlank() ? new HashMap<>() : JSON.fromJson(text);
            if (!(body instanceof Map)) throw new ApiError(400, "request body must be a JSON object");
            @SuppressWarnings("unchecked")
            Request req = new Request(ex.getRequestMethod(), path, params,
                    (Map<String, Object>) body, ex.getRequestHeaders().getFirst("token"));
            synchronized (store) { // handlers and serialising their answer see one consistent store
                envelope.put("code", 200);
                envelope.put("message", "success");
                envelope.put("data", h.handle(req));
                json = JSON.toJson(envelope);
            }
        } catch (ApiError e) {
            json = JSON.toJson(error(e.code, e.getMessage()));
        } catch (Exception e) {
            json = JSON.toJson(error(e instanceof IOException ? 400 : 500, String.valueOf(e)));
        }
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    private static Map<String, Object> error(int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("data", null);
        return m;
    }

    /** Exact route first, then routes with {name} segments; fills params for those. */
    private Handler find(String path, Map<String, String> params) {
        Handler exact = routes.get(path);
        if (exact != null) return exact;
        String[] segs = path.split("/", -1);
        for (Map.Entry<String, Handler> e : routes.entrySet()) {
            String[] pat = e.getKey().split("/", -1);
            if (!e.getKey().contains("{") || pat.length != segs.length) continue;
            Map<String, String> found = new HashMap<>();
            boolean ok = true;
            for (int i = 0; i < pat.length && ok; i++) {
                if (pat[i].startsWith("{") && pat[i].endsWith("}")) {
                    found.put(pat[i].substring(1, pat[i].length() - 1), segs[i]);
                } else {
                    ok = pat[i].equals(segs[i]);
                }
            }
            if (ok) { params.putAll(found); return e.getValue(); }
        }
        return null;
    }
}
