// Stand-in backend for the app's API: request/reply types, the route table and JSON helpers.
package stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Http {
    private Http() {}

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** One incoming call, already stripped of its API prefix. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, List<String>> query;
        final Map<String, String> headers;
        final String body;
        final String baseUrl;
        String variant = "";
        Store.Account user;
        String sid;
        final Map<String, String> params = new LinkedHashMap<>();

        Req(String method, String path, String rawQuery, Map<String, String> headers, String body, String baseUrl) {
            this.method = method.toUpperCase(Locale.ROOT);
            this.path = path;
            this.query = parseQuery(rawQuery);
            this.headers = new LinkedHashMap<>();
            headers.forEach((k, v) -> this.headers.put(k.toLowerCase(Locale.ROOT), v));
            this.body = body == null ? "" : body;
            this.baseUrl = baseUrl;
        }

        private Req(Req o, String path) {
            this.method = o.method;
            this.path = path;
            this.query = o.query;
            this.headers = o.headers;
            this.body = o.body;
            this.baseUrl = o.baseUrl;
            this.variant = o.variant;
        }

        Req withPath(String newPath) { return new Req(this, newPath); }

        String header(String name) { return headers.get(name.toLowerCase(Locale.ROOT)); }

        String q(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        List<String> qs(String name) { return query.getOrDefault(name, List.of()); }

        int qInt(String name, int def) {
            String v = q(name);
            if (v == null || v.isBlank()) return def;
            try { return Integer.parseInt(v.trim()); } catch (NumberFormatException e) { throw bad("invalid_parameter", name + " is not a number"); }
        }

        long qLong(String name, long def) {
            String v = q(name);
            if (v == null || v.isBlank()) return def;
            try { return Long.parseLong(v.trim()); } catch (NumberFormatException e) { throw bad("invalid_parameter", name + " is not a number"); }
        }

        String p(String name) { return params.get(name); }

        long pLong(String name) {
            try { return Long.parseLong(params.get(name)); } catch (NumberFormatException e) { throw notFound(); }
        }

        JsonObject json() {
            if (body.isBlank()) return new JsonObject();
            try {
                JsonElement e = JsonParser.parseString(body);
                if (!e.isJsonObject()) throw bad("invalid_body", "body must be a JSON object");
                return e.getAsJsonObject();
            } catch (RuntimeException e) {
                if (e instanceof ApiError) throw e;
                throw bad("invalid_body", "body is not valid JSON");
            }
        }

        Store.Account requireUser() {
            if (user == null) throw new ApiError(401, "unauthorized", "authentication required");
            return user;
        }
    }

    /** What goes back: status, content type and body text. */
    record Reply(int status, String contentType, String body, Map<String, String> headers) {
        static Reply json(int status, JsonElement body) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body == null ? JsonNull.INSTANCE : body), Map.of());
        }
        static Reply ok(JsonElement body) { return json(200, body); }
        static Reply empty() { return new Reply(204, "application/json", "", Map.of()); }
        static Reply html(String html) { return new Reply(200, "text/html; charset=utf-8", html, Map.of()); }
        static Reply redirect(String location) { return new Reply(302, "text/plain", "", Map.of("Location", location)); }
    }

    /**
     * An error answer in the shape the app's ForzaException reads: {"errors":{"type","message"}}; the trivia
     * kit's ErrorParser reads top-level "errorCode"/"errorMessage", added for its calls.
     */
    static final class ApiError extends RuntimeException {
        final int status;
        final String type;

        ApiError(int status, String type, String message) {
            super(message);
            this.status = status;
            this.type = type;
        }

        Reply reply() { return reply(false); }

        Reply reply(boolean kit) {
            JsonObject errors = new JsonObject();
            errors.addProperty("type", type);
            errors.addProperty("message", getMessage());
            JsonObject body = new JsonObject();
            body.add("errors", errors);
            body.addProperty("message", getMessage());
            if (kit) {
                body.addProperty("errorCode", type);
                body.addProperty("errorMessage", getMessage());
            }
            return Reply.json(status, body);
        }
    }

    static ApiError bad(String type, String message) { return new ApiError(422, type, message); }
    static ApiError notFound() { return new ApiError(404, "not_found", "not found"); }
    static ApiError forbidden(String message) { return new ApiError(403, "forbidden", message); }

    enum Auth { NONE, OPTIONAL, REQUIRED }

    interface Handler { Reply handle(Req req); }

    /** Method plus path pattern with {name} segments. */
    static final class Router {
        private record Route(String method, String[] parts, Auth auth, Handler handler) {}
        private final List<Route> routes = new ArrayList<>();

        Router on(String method, String pattern, Auth auth, Handler handler) {
            routes.add(new Route(method, pattern.split("/"), auth, handler));
            return this;
        }

        /** Finds the route, fills req.params; null when nothing matches. */
        Route match(Req req) {
            String[] segs = req.path.isEmpty() ? new String[]{""} : req.path.split("/", -1);
            Route best = null;
            int bestLiterals = -1;
            boolean pathKnown = false;
            for (Route r : routes) {
                if (r.parts.length != segs.length) continue;
                int literals = 0;
                boolean ok = true;
                for (int i = 0; i < segs.length && ok; i++) {
                    String p = r.parts[i];
                    if (p.startsWith("{")) continue;
                    if (p.equals(segs[i])) literals++; else ok = false;
                }
                if (!ok) continue;
                pathKnown = true;
                if (!r.method.equals(req.method)) continue;
                if (literals > bestLiterals) { best = r; bestLiterals = literals; }
            }
            if (best == null && pathKnown) throw new ApiError(405, "method_not_allowed", "method not allowed");
            if (best != null) {
                for (int i = 0; i < segs.length; i++) {
                    String p = best.parts[i];
                    if (p.startsWith("{")) req.params.put(p.substring(1, p.length() - 1), decode(segs[i]));
                }
            }
            return best;
        }

        Auth authOf(Object route) { return ((Route) route).auth; }
        Reply run(Object route, Req req) { return ((Route) route).handler.handle(req); }
    }

    static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            out.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return out;
    }

    static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    /** The paged wrapper the app's DataResponse reads. */
    static JsonObject page(List<? extends JsonElement> all, int page, int pageSize, String updatedAt) {
        if (page < 1) page = 1;
        if (pageSize < 1) pageSize = Math.max(1, all.size());
        int from = Math.min(all.size(), (page - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        JsonArray data = new JsonArray();
        for (JsonElement e : all.subList(from, to)) data.add(e);
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.addProperty("page_number", page);
        o.addProperty("page_size", pageSize);
        o.addProperty("total_entries", all.size());
        o.addProperty("total_pages", (all.size() + pageSize - 1) / pageSize);
        o.addProperty("updated_at", updatedAt);
        return o;
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static long lng(JsonObject o, String key, long def) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return def;
        try { return e.getAsLong(); } catch (RuntimeException ex) { return def; }
    }

    static double dbl(JsonObject o, String key, double def) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return def;
        try { return e.getAsDouble(); } catch (RuntimeException ex) { return def; }
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && !e.isJsonNull() && e.isJsonPrimitive() && e.getAsBoolean();
    }

    static String requireStr(JsonObject o, String key) {
        String v = str(o, key);
        if (v == null || v.isBlank()) throw bad("missing_field", key + " is required");
        return v;
    }

    static List<JsonObject> objects(JsonElement arr) {
        List<JsonObject> out = new ArrayList<>();
        if (arr != null && arr.isJsonArray()) for (JsonElement e : arr.getAsJsonArray()) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    static double round2(double v) { return Math.round(v * 100.0) / 100.0; }
}
