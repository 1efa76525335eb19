// Stand-in backend for the app's API: gamification (sign-in token, events earning XP, referrals, position)
// and the GwenApi calls (level, achievements, progression) computed from the events a user has sent.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import stub.Http.Auth;
import stub.Http.Reply;
import stub.Http.Req;

final class Gamification {
    private final Store store;
    /** user id to (event type to xp earned) */
    final Map<String, Map<String, Long>> xp = new HashMap<>();
    /** user id to (event type to count) */
    final Map<String, Map<String, Long>> counts = new HashMap<>();
    /** user id to (event type to time of each count, for achievement dates) */
    final Map<String, Map<String, List<Long>>> times = new HashMap<>();
    final Set<String> seen = new HashSet<>();
    final Map<String, String> referredBy = new HashMap<>();

    /** Where the events a user earns are pushed (the gamification socket); none until the server sets it. */
    interface Push { void push(Store.Account user, String event, JsonObject payload); }
    Push push = (user, event, payload) -> { };

    Gamification(Store store) { this.store = store; }

    private JsonObject cfg() { return store.section("gamification"); }

    void routes(Http.Router r) {
        r.on("POST", "gamification/login", Auth.REQUIRED, req -> {
            JsonObject o = new JsonObject();
            o.addProperty("token", store.jwt.issue(req.user.id, "gwen", store.accessTtl, req.sid));
            o.addProperty("gwenEnabled", !cfg().has("enabled") || Http.bool(cfg(), "enabled"));
            o.addProperty("language", Http.str(cfg(), "language") == null ? "sv" : Http.str(cfg(), "language"));
            return Reply.ok(o);
        });
        r.on("POST", "gamification/event", Auth.REQUIRED, req -> {
            JsonObject b = req.json();
            String type = Http.requireStr(b, "event_type");
            JsonElement event = b.get("event");
            // The same event (same type and details) earns once.
            if (seen.add(req.user.id + "|" + type + "|" + (event == null ? "" : event.toString()))) award(req.user, type, 1);
            return Reply.empty();
        });
        r.on("POST", "gamification/referral", Auth.REQUIRED, req -> {
            String referrer = Http.requireStr(req.json(), "referrer_id");
            Store.Account from = store.accounts.get(referrer);
            if (from == null) throw Http.bad("unknown_referrer", "no such user");
            if (from == req.user) throw Http.bad("self_referral", "you cannot refer yourself");
            if (referredBy.containsKey(req.user.id)) throw Http.bad("already_referred", "a referral is already recorded");
            referredBy.put(req.user.id, from.id);
            award(from, "referral", 1);
            return Reply.empty();
        });
        r.on("POST", "gamification/position", Auth.REQUIRED, req -> {
            long mine = total(req.user);
            long lower = 0;
            for (Store.Account a : store.accounts.values()) if (a != req.user && total(a) < mine) lower++;
            JsonObject o = new JsonObject();
            o.addProperty("better_than", store.accounts.size() <= 1 ? 0.0 : Http.round2((double) lower / (store.accounts.size() - 1)));
            o.addProperty("xp_gained", mine);
            o.addProperty("multiplier", multiplier(req.user));
            return Reply.ok(o);
        });
        r.on("GET", "api/level", Auth.REQUIRED, req -> Reply.ok(level(req.user)));
        r.on("GET", "api/achievement", Auth.REQUIRED, req -> Reply.ok(achievements(req.user)));
        r.on("GET", "api/character/progression", Auth.REQUIRED, req -> {
            JsonArray out = new JsonArray();
            for (Map.Entry<String, Long> e : xp.getOrDefault(req.user.id, Map.of()).entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("id", e.getKey());
                o.addProperty("totalPoints", e.getValue());
                out.add(o);
            }
            return Reply.ok(out);
        });
    }

    /** Premium members earn double. */
    int multiplier(Store.Account u) { return store.gold(u) ? (int) Http.lng(cfg(), "premium_multiplier", 2) : 1; }

    void award(Store.Account u, String type, long n) {
        long points = Http.lng(cfg().has("xp") ? cfg().getAsJsonObject("xp") : new JsonObject(), type, 0) * n * multiplier(u);
        long levelBefore = Http.lng(level(u), "currentLevel", 1);
        long countBefore = counts.getOrDefault(u.id, Map.of()).getOrDefault(type, 0L);
        xp.computeIfAbsent(u.id, k -> new LinkedHashMap<>()).merge(type, points, Long::sum);
        counts.computeIfAbsent(u.id, k -> new HashMap<>()).merge(type, n, Long::sum);
        times.computeIfAbsent(u.id, k -> new HashMap<>()).computeIfAbsent(type, k -> new java.util.ArrayList<>()).add(store.now());
        pushEarned(u, type, points, levelBefore, countBefore);
    }

    /** The socket events of one award: xp gained and a level-up, then each achievement of the type whose tier moved. */
    private void pushEarned(Store.Account u, String type, long points, long levelBefore, long countBefore) {
        JsonObject log = new JsonObject();
        log.addProperty("type", type);
        log.addProperty("xp", points);
        log.addProperty("text", type);
        log.addProperty("date", Store.iso(store.now()));
        JsonObject level = level(u);
        if (points > 0) {
            JsonObject gained = new JsonObject();
            gained.addProperty("xpGained", points);
            gained.add("levelLogEntry", log);
            push.push(u, "level-xpGained", update(gained, level));
        }
        long levelNow = Http.lng(level, "currentLevel", 1);
        if (levelNow > levelBefore) {
            JsonObject up = new JsonObject();
            up.add("levelLogEntryCausingLevelUp", log);
            JsonArray rewards = new JsonArray();
            for (JsonObject l : Http.objects(cfg().get("levels")))
                if (Http.lng(l, "level", 0) > levelBefore && Http.lng(l, "level", 0) <= levelNow && l.has("rewards")) rewards.addAll(l.getAsJsonArray("rewards"));
            up.add("rewardsForLevelingUp", rewards);
            List<Long> all = new java.util.ArrayList<>();
            times.getOrDefault(u.id, Map.of()).values().forEach(all::addAll);
            up.addProperty("levelCompletedInMS", store.now() - all.stream().mapToLong(Long::longValue).min().orElse(store.now()));
            push.push(u, "level-levelUp", update(up, level));
        }
        long count = counts.get(u.id).get(type);
        JsonArray mine = achievements(u);
        List<JsonObject> configured = Http.objects(cfg().get("achievements"));
        for (int a = 0; a < configured.size(); a++) {
            if (!type.equals(Http.str(configured.get(a), "event_type"))) continue;
            List<JsonObject> tiers = Http.objects(configured.get(a).get("tiers"));
            for (int t = 0; t < tiers.size(); t++) {
                long amount = Http.lng(tiers.get(t), "amount", 1);
                // The tier the user was working on before this award.
                if (countBefore >= amount) continue;
                JsonObject moved = new JsonObject();
                if (count >= amount) {
                    moved.addProperty("tierCompleted", t + 1);
                    moved.add("rewardsForCompletion", tiers.get(t).has("rewards") ? tiers.get(t).get("rewards") : new JsonArray());
                    push.push(u, "achievement-tierCompleted", update(moved, mine.get(a).getAsJsonObject()));
                } else {
                    moved.addProperty("tierProgressed", t + 1);
                    moved.addProperty("newProgressOnTier", count);
                    moved.addProperty("requiredProgressForCompletion", amount);
                    push.push(u, "achievement-tierProgressed", update(moved, mine.get(a).getAsJsonObject()));
                }
                break;
            }
        }
    }

    private static JsonObject update(JsonObject update, JsonObject newState) {
        JsonObject o = new JsonObject();
        o.add("update", update);
        o.add("newState", newState);
        return o;
    }

    long total(Store.Account u) {
        return xp.getOrDefault(u.id, Map.of()).values().stream().mapToLong(Long::longValue).sum();
    }

    /** Level from the thresholds in the data file: the highest level whose xp the user has reached. */
    JsonObject level(Store.Account u) {
        long total = total(u);
        List<JsonObject> levels = Http.objects(cfg().get("levels"));
        int current = 1;
        long floor = 0;
        JsonObject next = null;
        for (JsonObject l : levels) {
            long need = Http.lng(l, "xp", 0);
            if (total >= need) { current = (int) Http.lng(l, "level", current); floor = need; }
            else if (next == null) next = l;
        }
        JsonObject o = new JsonObject();
        o.addProperty("currentLevel", current);
        o.addProperty("xpGainedOnCurrentLevel", total - floor);
        o.addProperty("xpRemainingOnCurrentLevel", next == null ? 0 : Http.lng(next, "xp", 0) - total);
        o.addProperty("xpGainedAllTime", total);
        o.add("rewardsOnNextLevelUp", next != null && next.has("rewards") ? next.get("rewards") : new JsonArray());
        o.add("avatar", cfg().has("avatar") ? cfg().get("avatar") : JsonNull.INSTANCE);
        return o;
    }

    JsonArray achievements(Store.Account u) {
        JsonArray out = new JsonArray();
        for (JsonObject a : Http.objects(cfg().get("achievements"))) {
            String type = Http.str(a, "event_type");
            long count = counts.getOrDefault(u.id, Map.of()).getOrDefault(type, 0L);
            List<Long> when = times.getOrDefault(u.id, Map.of()).getOrDefault(type, List.of());
            JsonObject o = a.deepCopy();
            o.remove("event_type");
            if (!o.has("active")) o.addProperty("active", true);
            JsonArray tiers = new JsonArray();
            for (JsonObject t : Http.objects(a.get("tiers"))) {
                JsonObject x = t.deepCopy();
                long amount = Http.lng(t, "amount", 1);
                x.addProperty("progress", Math.min(count, amount));
                x.addProperty("completed", count >= amount && amount >= 1 && when.size() >= amount ? Store.iso(when.get((int) amount - 1)) : null);
                if (!x.has("rewards")) x.add("rewards", new JsonArray());
                tiers.add(x);
            }
            o.add("tiers", tiers);
            out.add(o);
        }
        return out;
    }
}
