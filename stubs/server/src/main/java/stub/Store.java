// Stand-in backend for the app's API: the content loaded from the data file and all state kept in memory.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Store {
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC);
    private static final Pattern RELATIVE = Pattern.compile("^now((?:[+-]\\d+[smhdw])*)(?:@(\\d\\d):(\\d\\d))?$");
    private static final Pattern STEP = Pattern.compile("([+-])(\\d+)([smhdw])");

    final JsonObject data;
    final Jwt jwt;
    final SecureRandom random = new SecureRandom();
    final long accessTtl;
    final long refreshTtl;
    /** Shifts the server's clock; tests move time forward to expire tokens. */
    volatile long clockOffsetMillis;
    /** Where channel events go (the Phoenix socket hub); replaced by the server at start. */
    volatile Broadcaster broadcaster = (topic, event, payload, except) -> {};
    /** Where one-time codes go: the SMS and e-mail stand-in prints them. */
    volatile java.util.function.Consumer<String> outbox = line -> System.out.println(line);

    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, String> deviceOwner = new HashMap<>();
    final Map<String, Long> counters = new HashMap<>();
    final String preset;
    /** Set by the sport area; the user's stats count its check-ins. */
    Sport sport;

    /** Sends an event to the topic's sockets, but not to those of {@code except} (null: to all of them). */
    interface Broadcaster { void broadcast(String topic, String event, JsonElement payload, Account except); }

    /** A user of the app, with its stored profile fields (snake_case, as the app's User reads them). */
    static final class Account {
        final String id;
        final JsonObject p = new JsonObject();
        final Set<String> sessions = new HashSet<>();
        final List<JsonObject> subscriptions = new ArrayList<>();
        final Set<String> pushTokens = new HashSet<>();
        final Set<String> mutedChannels = new HashSet<>();
        long mutedUntilMillis = -1;
        boolean muted;

        Account(String id) { this.id = id; }

        String role() { String r = Http.str(p, "role"); return r == null ? "fan" : r; }
        boolean confirmed() { return "confirmed".equals(Http.str(p, "status")); }
        boolean staff() { return Set.of("admin", "moderator", "club").contains(role()); }
        String phone() { return Http.str(p, "phone_number"); }
    }

    Store(JsonObject rawData, String presetUser, byte[] secret, long accessTtl, long refreshTtl) {
        this.data = rawData.deepCopy();
        this.accessTtl = accessTtl;
        this.refreshTtl = refreshTtl;
        this.jwt = new Jwt(secret, () -> now() / 1000);
        this.preset = presetUser == null ? "new" : presetUser;
        resolveDates(this.data, Instant.now());
        for (JsonObject a : Http.objects(data.get("accounts"))) {
            Account acc = new Account(a.get("id").getAsString());
            for (Map.Entry<String, JsonElement> e : a.entrySet())
                if (!Set.of("preset", "gold_member", "active_subscription", "tokens").contains(e.getKey())) acc.p.add(e.getKey(), e.getValue());
            if (!acc.p.has("status")) acc.p.addProperty("status", acc.phone() != null ? "confirmed" : "onboarding");
            if (!acc.p.has("inserted_at")) acc.p.addProperty("inserted_at", iso(now()));
            accounts.put(acc.id, acc);
        }
    }

    static Store load(Path file, String presetUser, byte[] secret, long accessTtl, long refreshTtl) throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
        return new Store(data, presetUser, secret, accessTtl, refreshTtl);
    }

    long now() { return System.currentTimeMillis() + clockOffsetMillis; }

    static String iso(long millis) { return ISO.format(Instant.ofEpochMilli(millis)); }

    static long parseIso(String s) {
        if (s == null || s.isBlank()) return Long.MIN_VALUE;
        try { return Instant.parse(s.trim().replace(' ', 'T')).toEpochMilli(); } catch (RuntimeException e) { return Long.MIN_VALUE; }
    }

    /** Turns strings like "now-2d", "now+3d@19:00" into ISO instants, so the content stays current. */
    static void resolveDates(JsonElement e, Instant base) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                JsonElement v = en.getValue();
                String resolved = v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() ? relative(v.getAsString(), base) : null;
                if (resolved != null) en.setValue(new JsonPrimitive(resolved)); else resolveDates(v, base);
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                JsonElement v = a.get(i);
                String resolved = v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() ? relative(v.getAsString(), base) : null;
                if (resolved != null) a.set(i, new JsonPrimitive(resolved)); else resolveDates(v, base);
            }
        }
    }

    static String relative(String s, Instant base) {
        Matcher m = RELATIVE.matcher(s);
        if (!m.matches()) return null;
        Instant t = base.truncatedTo(ChronoUnit.SECONDS);
        Matcher step = STEP.matcher(m.group(1));
        while (step.find()) {
            long n = Long.parseLong(step.group(2)) * ("-".equals(step.group(1)) ? -1 : 1);
            t = switch (step.group(3)) {
                case "s" -> t.plusSeconds(n);
                case "m" -> t.plus(n, ChronoUnit.MINUTES);
                case "h" -> t.plus(n, ChronoUnit.HOURS);
                case "d" -> t.plus(n, ChronoUnit.DAYS);
                default -> t.plus(7 * n, ChronoUnit.DAYS);
            };
        }
        if (m.group(2) != null)
            t = t.atZone(ZoneOffset.UTC).withHour(Integer.parseInt(m.group(2))).withMinute(Integer.parseInt(m.group(3))).withSecond(0).toInstant();
        return ISO.format(t);
    }

    /** The mutable list stored under key; the women variant reads data.women.key when present. */
    List<JsonObject> list(String key, String variant) {
        JsonObject root = data;
        if ("women".equals(variant) && data.has("women") && data.getAsJsonObject("women").has(key)) root = data.getAsJsonObject("women");
        JsonElement arr = root.get(key);
        if (arr == null || !arr.isJsonArray()) {
            arr = new JsonArray();
            root.add(key, arr);
        }
        return new JsonList(arr.getAsJsonArray());
    }

    List<JsonObject> list(String key) { return list(key, ""); }

    JsonObject section(String key) {
        JsonElement e = data.get(key);
        if (e == null || !e.isJsonObject()) {
            e = new JsonObject();
            data.add(key, e);
        }
        return e.getAsJsonObject();
    }

    JsonObject find(String key, String variant, long id) {
        for (JsonObject o : list(key, variant)) if (Http.lng(o, "id", Long.MIN_VALUE) == id) return o;
        return null;
    }

    /** Next free numeric id for a kind; starts above every id in the data file. */
    synchronized long nextId(String kind) {
        long n = counters.computeIfAbsent(kind, k -> maxId(data) + 1000);
        counters.put(kind, n + 1);
        return n;
    }

    private static long maxId(JsonElement e) {
        long max = 0;
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                JsonElement v = en.getValue();
                if (en.getKey().equals("id") && v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()) max = Math.max(max, v.getAsLong());
                else max = Math.max(max, maxId(v));
            }
        } else if (e.isJsonArray()) {
            for (JsonElement v : e.getAsJsonArray()) max = Math.max(max, maxId(v));
        }
        return max;
    }

    String code(int digits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    // ---- accounts and sessions ----

    Account newAccount(String deviceId) {
        Account acc = new Account(UUID.randomUUID().toString());
        acc.p.addProperty("status", "onboarding");
        acc.p.addProperty("role", "fan");
        acc.p.addProperty("inserted_at", iso(now()));
        accounts.put(acc.id, acc);
        if (deviceId != null) deviceOwner.put(deviceId, acc.id);
        return acc;
    }

    Account presetAccount() {
        if ("new".equals(preset)) return null;
        for (JsonObject a : Http.objects(data.get("accounts")))
            if (preset.equals(Http.str(a, "preset"))) return accounts.get(Http.str(a, "id"));
        return null;
    }

    Account byPhone(String phone) {
        String want = normalPhone(phone);
        for (Account a : accounts.values()) if (a.phone() != null && normalPhone(a.phone()).equals(want)) return a;
        return null;
    }

    static String normalPhone(String phone) { return phone == null ? "" : phone.replaceAll("[^0-9+]", ""); }

    /** Opens a session: a fresh session id carried by both the access and the refresh token. */
    JsonObject openSession(Account acc) {
        String sid = UUID.randomUUID().toString();
        acc.sessions.add(sid);
        JsonObject t = new JsonObject();
        t.addProperty("access", jwt.issue(acc.id, "access", accessTtl, sid));
        t.addProperty("refresh_token", jwt.issue(acc.id, "refresh", refreshTtl, sid));
        return t;
    }

    /** Resolves a token of the given type to its account; throws 401 when missing, invalid, expired or logged out. */
    Account accountFor(String token, String type) { return accountFor(token, type, null); }

    Account accountFor(String token, String type, Http.Req req) {
        try {
            JsonObject claims = jwt.verify(token, type);
            Account acc = accounts.get(Http.str(claims, "sub"));
            String sid = Http.str(claims, "sid");
            if (acc == null || (sid != null && !acc.sessions.contains(sid))) throw new Http.ApiError(401, "invalid_token", "session has ended");
            if (req != null) req.sid = sid;
            return acc;
        } catch (Jwt.Invalid e) {
            throw new Http.ApiError(401, e.expired ? "token_expired" : "invalid_token", e.getMessage());
        }
    }

    static String bearer(String header) {
        if (header == null || header.isBlank()) return null;
        String h = header.trim();
        return h.regionMatches(true, 0, "Bearer ", 0, 7) ? h.substring(7).trim() : h;
    }

    // ---- premium, decided only by confirmed purchases ----

    JsonObject activeSubscription(Account acc) {
        JsonObject best = null;
        for (JsonObject s : acc.subscriptions) {
            long ends = parseIso(Http.str(s, "ends_at"));
            if (Http.bool(s, "verified") && ends > now() && (best == null || ends > parseIso(Http.str(best, "ends_at")))) best = s;
        }
        return best;
    }

    boolean gold(Account acc) { return acc != null && activeSubscription(acc) != null; }

    // ---- user rendering ----

    private static final String[] PROFILE_FIELDS = {"first_name", "last_name", "email", "phone_number", "birthday", "gender", "city", "first_season", "favorite_player_id"};

    JsonObject userJson(Account acc, boolean full) {
        JsonObject u = new JsonObject();
        u.addProperty("id", acc.id);
        for (String k : new String[]{"first_name", "last_name"}) u.add(k, acc.p.get(k));
        u.addProperty("role", acc.role());
        u.addProperty("gold_member", gold(acc));
        u.addProperty("profile_completeness", completeness(acc));
        u.addProperty("notifications_muted", false);
        u.add("team", team());
        if (!full) return u;
        for (String k : new String[]{"phone_number", "email", "birthday", "birthday_match", "first_season", "gender", "street_address", "city",
                "postcode", "country", "matches_quantity", "jerseys_quantity", "is_last_jersey_owner", "is_player", "fan_since_image_url",
                "jersey_image_url", "favorite_player_id", "favorite_player_lineup_shirt_number", "favorite_player_image_url", "card_number",
                "allow_club_updates", "jersey_size", "t_shirt_size", "inserted_at", "updated_at", "email_confirmed_at"})
            u.add(k, acc.p.get(k));
        u.add("stats", stats(acc));
        u.addProperty("status", Http.str(acc.p, "status"));
        u.addProperty("is_email_confirmed", acc.p.has("email_confirmed_at") && !acc.p.get("email_confirmed_at").isJsonNull());
        u.add("active_subscription", activeSubscription(acc));
        u.addProperty("notifications_muted", acc.muted && (acc.mutedUntilMillis < 0 || acc.mutedUntilMillis > now()));
        JsonArray channels = new JsonArray();
        for (JsonElement c : section("notifications").getAsJsonArray("channels") == null ? new JsonArray() : section("notifications").getAsJsonArray("channels"))
            if (!acc.mutedChannels.contains(c.getAsString())) channels.add(c);
        u.add("notifications_subscribed_channels", channels);
        JsonObject od = new JsonObject();
        for (String k : new String[]{"favorite_player_id", "favorite_player_lineup_shirt_number", "first_name", "last_name", "gender", "phone_number"})
            od.add(k, acc.p.get(k));
        u.add("onboarding_details", od);
        return u;
    }

    /** Activity figures and, for each, the share of users with a lower figure. */
    JsonObject stats(Account acc) {
        Map<String, long[]> figures = new LinkedHashMap<>();
        for (Account a : accounts.values()) {
            long comments = list("comments").stream().filter(c -> a.id.equals(Http.str(c, "user_id")) && !Http.bool(c, "deleted")).count();
            long since = parseIso(Http.str(a.p, "inserted_at"));
            long days = since == Long.MIN_VALUE ? 0 : Math.max(0, (now() - since) / 86_400_000L);
            long goldDays = 0;
            for (JsonObject s : a.subscriptions) {
                long start = parseIso(Http.str(s, "starts_at"));
                long end = Math.min(now(), parseIso(Http.str(s, "ends_at")));
                if (start != Long.MIN_VALUE && end > start) goldDays += (end - start) / 86_400_000L;
            }
            figures.put(a.id, new long[]{0, days, comments, goldDays, sport == null ? 0 : sport.checkinCount(a), 0, 0});
        }
        String[] names = {"app_hours", "days", "discuss", "gold_member", "match_check_ins", "pass_speed", "profile_views"};
        long[] mine = figures.get(acc.id);
        JsonObject o = new JsonObject();
        for (int i = 0; i < names.length; i++) {
            final int k = i;
            long lower = figures.values().stream().filter(f -> f[k] < mine[k]).count();
            o.addProperty(names[i], mine[i]);
            o.addProperty(names[i] + "_top", figures.size() <= 1 ? 0f : (float) lower / (figures.size() - 1));
        }
        return o;
    }

    float completeness(Account acc) {
        int filled = 0;
        for (String f : PROFILE_FIELDS) {
            JsonElement v = acc.p.get(f);
            if (v != null && !v.isJsonNull() && !v.getAsString().isBlank()) filled++;
        }
        return Math.round(filled * 100f / PROFILE_FIELDS.length) / 100f;
    }

    JsonObject team() {
        JsonObject club = section("club");
        JsonObject t = new JsonObject();
        t.addProperty("id", Http.lng(club, "team_id", 1));
        t.add("name", club.get("name"));
        t.add("slug", club.get("slug"));
        t.addProperty("subscription_required_for_chat", Http.bool(club, "subscription_required_for_chat"));
        t.add("web_url", club.get("web_url"));
        return t;
    }

    /** A view of a JsonArray as a list of objects (writes go through to the array). */
    static final class JsonList extends java.util.AbstractList<JsonObject> {
        private final JsonArray arr;
        JsonList(JsonArray arr) { this.arr = arr; }
        @Override public JsonObject get(int i) { return arr.get(i).getAsJsonObject(); }
        @Override public int size() { return arr.size(); }
        @Override public JsonObject set(int i, JsonObject o) { return arr.set(i, o).getAsJsonObject(); }
        @Override public void add(int i, JsonObject o) {
            if (i == arr.size()) { arr.add(o); return; }
            JsonArray copy = new JsonArray();
            for (int k = 0; k < arr.size(); k++) { if (k == i) copy.add(o); copy.add(arr.get(k)); }
            while (arr.size() > 0) arr.remove(0);
            arr.addAll(copy);
        }
        @Override public JsonObject remove(int i) { return arr.remove(i).getAsJsonObject(); }
    }
}
