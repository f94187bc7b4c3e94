// Server stand-in for the app's HTTP API (JobApiService): a small in-memory server on loopback for tests and the start command.
package stubserver;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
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
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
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

    /** A file part of a multipart/form-data request, in the body under its part's name. */
    public record Upload(String filename, byte[] bytes) {}

    /** Thrown by a handler to answer {"code": code, "message": message, "data": null}. */
    public static final class ApiError extends RuntimeException {
        final int code;
        public ApiError(int code, String message) { super(message); this.code = code; }
    }

    interface Handler { Object handle(Request req); }

    /** JSON numbers are read as Double; this writes the whole ones back without ".0" (an id 7 stays 7). */
    private static final JsonAdapter<Double> WHOLE_NUMBERS = new JsonAdapter<>() {
        @Override public Double fromJson(JsonReader in) throws IOException { return in.nextDouble(); }
        @Override public void toJson(JsonWriter out, Double d) throws IOException {
            out.value(d != null && d == Math.rint(d) && Math.abs(d) < 1e15 ? (Number) d.longValue() : d);
        }
    };

    private static final JsonAdapter<Object> JSON =
            new Moshi.Builder().add(Double.class, WHOLE_NUMBERS).build().adapter(Object.class).serializeNulls();

    /** Route (relative to the base URL, `{name}` for a path segment) to its handler; each part of the API registers its own. */
    final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Map<String, Object> store; // top-level keys of the data file; guarded by itself
    private final HttpServer http;
    private final ExecutorService pool;

    private StubServer(Map<String, Object> store, int port) throws IOException {
        this.store = store;
        routes.put("union-job/jobAll/recommand/list", this::recommendFuncItems);
        routes.put("union-job/jobAll/jobPage", this::jobPage);
        routes.put("union-job/jobAll/tabQueryData", this::tabQueryData);
        routes.put("union-job/jobAll/allJobTab", req -> table("jobTabs"));
        routes.put("union-job/jobAll/allCity", this::allCities);
        routes.put("union-job/jobAll/cityArea/{city}", req -> cityAreas(req.params().get("city")));
        AccountApi.register(this);
        DetailApi.register(this);
        EarnApi.register(this);
        ToBApi.register(this);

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

    /**
     * The home tabs of HomeDataManager. HomeTabFragment sends a tab's dictValue as the job tag list
     * of jobPage and its id as jobTabId of tabQueryData.
     */
    private static final Map<Integer, String> HOME_TABS = Map.of(59, "recommend", 8, "online", 60, "local_city");

    /** Fields that searchKey is looked for in. */
    private static final List<String> SEARCHED = List.of("title", "company", "firstTagName", "secondTagName", "jobDesc");

    /**
     * JobApiService.getHomeTabPage: the jobs matching every given filter (an empty list or text
     * means any), sorted by orderBy, one page of them under "records".
     */
    private Object jobPage(Request req) {
        Map<String, Object> b = req.body();
        String city = str(b.get("city"));
        List<String> areas = strings(b.get("area"));
        List<String> settleTypes = strings(b.get("settleType"));
        List<String> tabs = new ArrayList<>(), tags = new ArrayList<>();
        for (String t : strings(b.get("secondTagName"))) (HOME_TABS.containsValue(t) ? tabs : tags).add(t);
        String key = str(b.get("searchKey")).trim().toLowerCase();
        if (key.equals("null")) key = ""; // the app's "no search" value

        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> job : table("jobs")) {
            if (!city.isEmpty() && !city.equals(str(job.get("city")))) continue;
            if (!areas.isEmpty() && !areas.contains(str(job.get("area")))) continue;
            if (!settleTypes.isEmpty() && !settleTypes.contains(str(job.get("settleType")))) continue;
            if (!tabs.isEmpty() && tabs.stream().noneMatch(t -> inTab(job, t))) continue;
            if (!tags.isEmpty() && !tags.contains(str(job.get("secondTagName")))) continue;
            String k = key;
            if (!k.isEmpty() && SEARCHED.stream().noneMatch(f -> str(job.get(f)).toLowerCase().contains(k))) continue;
            found.add(job);
        }
        found.sort(order(b.get("orderBy")));

        int limit = Math.max(1, num(b.get("limit"), 10));
        long from = (long) (Math.max(1, num(b.get("page"), 1)) - 1) * limit;
        List<Map<String, Object>> records = from >= found.size() ? List.of()
                : found.subList((int) from, (int) Math.min(found.size(), from + limit));
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("records", new ArrayList<>(records));
        return page;
    }

    /**
     * JobApiService.queryHomeTabSelect: the filter choices of a home tab in a city: the city's
     * areas, and the settle types and job tags (grouped as in jobTabs) of the tab's jobs there.
     * isSetData tells HomeFragment to show these tags rather than every tag of allJobTab.
     */
    private Object tabQueryData(Request req) {
        String city = str(req.body().get("city"));
        String tab = HOME_TABS.getOrDefault(num(req.body().get("jobTabId"), 0), "");
        TreeSet<Integer> settleTypes = new TreeSet<>();
        Set<String> tags = new HashSet<>();
        for (Map<String, Object> job : table("jobs")) {
            if ((!city.isEmpty() && !city.equals(str(job.get("city")))) || !inTab(job, tab)) continue;
            settleTypes.add(num(job.get("settleType"), 4));
            tags.add(str(job.get("secondTagName")));
        }
        List<Map<String, Object>> tabTypes = new ArrayList<>();
        for (Map<String, Object> type : table("jobTabs")) {
            List<String> values = new ArrayList<>();
            for (Object d : (List<?>) type.get("dicts")) {
                String label = str(((Map<?, ?>) d).get("dictLabel"));
                if (tags.contains(label)) values.add(label);
            }
            if (values.isEmpty()) continue;
            Map<String, Object> tabType = new LinkedHashMap<>();
            tabType.put("typeName", type.get("dictName"));
            tabType.put("typeValues", values);
            tabTypes.add(tabType);
        }
        Map<String, Object> select = new LinkedHashMap<>();
        select.put("areas", cityAreas(city));
        select.put("settleTypes", new ArrayList<>(settleTypes));
        select.put("tabTypes", tabTypes);
        select.put("isSetData", !tabTypes.isEmpty());
        return select;
    }

    /** JobApiService.getAllCities: the names in the cities table. */
    private Object allCities(Request req) {
        List<Object> names = new ArrayList<>();
        for (Map<String, Object> c : table("cities")) names.add(c.get("name"));
        return names;
    }

    /** JobApiService.getCityAreas: the areas of the named city; none for an unknown city. */
    private Object cityAreas(String city) {
        for (Map<String, Object> c : table("cities")) {
            if (str(c.get("name")).equals(city)) return c.get("areas");
        }
        return List.of();
    }

    /** Whether a job is on a home tab: "online" (在家做) takes scene "1" jobs, "local_city" the others. */
    private static boolean inTab(Map<String, Object> job, String tab) {
        boolean fromHome = "1".equals(str(job.get("scene")));
        return switch (tab) {
            case "online" -> fromHome;
            case "local_city" -> !fromHome;
            default -> true;
        };
    }

    /** orderBy: a list of {field, sort} (or one such object); sort "desc" reverses, anything else is ascending. */
    private static Comparator<Map<String, Object>> order(Object orderBy) {
        List<?> keys = orderBy instanceof List<?> l ? l : orderBy == null ? List.of() : List.of(orderBy);
        Comparator<Map<String, Object>> result = (x, y) -> 0;
        for (Object k : keys) {
            if (!(k instanceof Map<?, ?> m)) continue;
            String field = str(m.get("field"));
            Comparator<Map<String, Object>> one = (x, y) -> compareValues(x.get(field), y.get(field));
            result = result.thenComparing("desc".equalsIgnoreCase(str(m.get("sort"))) ? one.reversed() : one);
        }
        return result;
    }

    private static int compareValues(Object x, Object y) {
        if (x instanceof Double a && y instanceof Double b) return a.compareTo(b);
        return str(x).compareTo(str(y));
    }

    // ---- value helpers ----

    /** A JSON value as text: null is "", a whole number has no ".0". */
    static String str(Object v) {
        if (v == null) return "";
        if (v instanceof Double d && d == Math.rint(d)) return String.valueOf(d.longValue());
        return String.valueOf(v);
    }

    /** A JSON number (or numeric text) as an int, or dflt. */
    static int num(Object v, int dflt) {
        try {
            return v == null ? dflt : (int) Double.parseDouble(str(v));
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** A JSON list as texts, blank ones dropped; a non-list counts as empty. */
    static List<String> strings(Object v) {
        List<String> out = new ArrayList<>();
        if (v instanceof List<?> l) for (Object o : l) if (!str(o).isBlank()) out.add(str(o).trim());
        return out;
    }

    // ---- store helpers ----

    /** The list stored under key, created empty if missing. Callers run under the store lock. */
    @SuppressWarnings("unchecked")
    List<Map<String, Object>> table(String key) {
        return (List<Map<String, Object>>) store.computeIfAbsent(key, k -> new ArrayList<>());
    }

    /** The user whose "token" field equals the request's token header, or null. */
    Map<String, Object> currentUser(Request req) {
        if (req.token() == null || req.token().isEmpty()) return null;
        for (Map<String, Object> u : table("users")) {
            if (req.token().equals(u.get("token"))) return u;
        }
        return null;
    }

    /** Like currentUser, but answers code 401 when nobody is signed in. */
    Map<String, Object> requireUser(Request req) {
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

    /** The parts of a multipart/form-data body: a file part as an {@link Upload}, any other as its text. */
    private static Map<String, Object> multipart(byte[] raw, String type) {
        byte[] boundary = ("--" + type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1")).getBytes(StandardCharsets.ISO_8859_1);
        String all = new String(raw, StandardCharsets.ISO_8859_1); // one char per byte: indexes are byte offsets
        String sep = new String(boundary, StandardCharsets.ISO_8859_1);
        Map<String, Object> parts = new HashMap<>();
        for (int at = all.indexOf(sep); at >= 0; ) {
            int next = all.indexOf(sep, at + sep.length());
            if (next < 0) break;
            String part = all.substring(at + sep.length(), next);
            at = next;
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            byte[] content = part.substring(headEnd + 4, Math.max(headEnd + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            String name = head.replaceFirst("(?s).*?[; ]name=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=\"")) {
                parts.put(name, new Upload(head.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1"), content));
            } else {
                parts.put(name, new String(content, StandardCharsets.UTF_8));
            }
        }
        return parts;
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
            byte[] raw = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(raw, StandardCharsets.UTF_8);
            Object body = type.startsWith("multipart/form-data") ? multipart(raw, type)
                    : text.isBlank() ? new HashMap<>() : JSON.fromJson(text);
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
