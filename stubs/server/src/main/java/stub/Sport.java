// Stand-in backend for the app's API: matches (status and result from the clock and the score), pinned
// matches, check-ins, league tables, squad, player stats, birthday matches and basketball.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import stub.Http.Auth;
import stub.Http.Reply;
import stub.Http.Req;

final class Sport {
    private static final long MATCH_MINUTES = 110;
    private static final Set<String> PLACES = Set.of("Stadium", "Pub", "TV", "Radio");
    private final Store store;
    private final Feed feed;
    /** match id to (user id to place) */
    final Map<Long, Map<String, String>> checkins = new HashMap<>();

    Sport(Store store, Feed feed) {
        this.store = store;
        this.feed = feed;
        store.sport = this;
    }

    void routes(Http.Router r) {
        r.on("GET", "matches", Auth.OPTIONAL, req -> Reply.ok(Http.array(window(req, store.list("matches", req.variant), req.qInt("limit", 20)))));
        r.on("GET", "matches/results", Auth.OPTIONAL, req -> Reply.ok(results(store.list("matches", req.variant))));
        r.on("GET", "matches/{id}", Auth.OPTIONAL, req -> {
            JsonObject m = store.find("matches", req.variant, req.pLong("id"));
            if (m == null) throw Http.notFound();
            feed.views.merge("matches:" + req.pLong("id"), 1L, Long::sum);
            return Reply.ok(renderMatch(store, feed, m, req.user));
        });
        r.on("GET", "feed/pinned", Auth.OPTIONAL, req -> {
            List<JsonObject> pinned = new ArrayList<>();
            for (JsonObject m : store.list("matches", req.variant)) {
                JsonObject o = renderMatch(store, feed, m, req.user);
                if (Http.bool(o, "pinned")) pinned.add(o);
            }
            return Reply.ok(Http.page(pinned, 1, Math.max(1, pinned.size()), Store.iso(store.now())));
        });
        r.on("POST", "matches/{match_id}/checkins", Auth.REQUIRED, this::checkIn);
        r.on("GET", "tables", Auth.OPTIONAL, req -> {
            JsonArray tables = new JsonArray();
            String club = Http.str(store.section("club"), "name");
            for (JsonObject t : store.list("tables", req.variant)) {
                JsonObject o = t.deepCopy();
                for (JsonElement e : o.getAsJsonArray("entries")) {
                    JsonObject entry = e.getAsJsonObject();
                    entry.addProperty("favorite_team", club != null && club.equals(Http.str(entry, "team_name")));
                }
                tables.add(o);
            }
            JsonObject out = new JsonObject();
            out.add("data", tables);
            out.addProperty("updated_at", Store.iso(store.now()));
            return Reply.ok(out);
        });
        r.on("GET", "players", Auth.OPTIONAL, req -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject p : store.list("players", req.variant)) all.add(player(p, req.variant));
            return Reply.ok(Http.page(all, 1, Math.max(1, all.size()), Store.iso(store.now())));
        });
        r.on("GET", "players/{id}/stats", Auth.OPTIONAL, req -> {
            JsonObject p = store.find("players", req.variant, req.pLong("id"));
            if (p == null) throw Http.notFound();
            // The club's tournament first, then the player's other tournaments as the data gives them.
            List<JsonObject> all = new ArrayList<>(List.of(stats(p)));
            all.addAll(Http.objects(p.get("tournament_stats")));
            return Reply.ok(Http.page(all, 1, all.size(), Store.iso(store.now())));
        });
        r.on("GET", "match_birthday", Auth.OPTIONAL, this::birthday);
        r.on("GET", "basketball/matches", Auth.OPTIONAL, req ->
                Reply.ok(Http.array(window(req, basketball("matches", req.q("team_slug_filter")), req.qInt("limit", 20)).stream().map(this::basketballMatch).toList())));
        r.on("GET", "basketball/matches/results", Auth.OPTIONAL, req -> Reply.ok(results(basketball("matches", req.q("team_slug_filter")))));
        r.on("GET", "basketball/rankings", Auth.OPTIONAL, req -> {
            JsonArray out = new JsonArray();
            String club = Http.str(store.section("club"), "name");
            for (JsonObject e : basketball("rankings", req.q("team_slug_filter"))) {
                JsonObject o = e.deepCopy();
                o.addProperty("favorite_team", club != null && club.equals(Http.str(o, "contestant_club_name")));
                out.add(o);
            }
            return Reply.ok(out);
        });
    }

    /** A basketball game as the basketball API gives it: the status in that API's words (Fixture, live, Played). */
    private JsonObject basketballMatch(JsonObject o) {
        String status = Http.str(o, "status");
        o.addProperty("status", status.equals("before") ? "Fixture" : status.equals("after") ? "Played" : status);
        return o;
    }

    /** The entries of the team the filter names; without one, the default (first listed) team's. */
    private List<JsonObject> basketball(String key, String slug) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> all = Http.objects(store.section("basketball").get(key));
        if ((slug == null || slug.isBlank()) && !all.isEmpty()) slug = Http.str(all.get(0), "team_slug");
        for (JsonObject o : all)
            if (slug == null || slug.equals(Http.str(o, "team_slug"))) out.add(o);
        return out;
    }

    /** Status from the clock unless the data pins one: before kick-off, live for 110 minutes, then after. */
    static String status(Store store, JsonObject m) {
        String fixed = Http.str(m, "status_override");
        if (fixed != null) return fixed;
        long kickoff = Store.parseIso(Http.str(m, "kickoff_at"));
        long now = store.now();
        if (now < kickoff) return "before";
        if (now < kickoff + MATCH_MINUTES * 60_000) return "live";
        return "after";
    }

    /** W, D or L for the club, from the score and whether the club plays at home. */
    static String result(JsonObject m) {
        int home = (int) Http.lng(m, "home_team_score", 0);
        int away = (int) Http.lng(m, "away_team_score", 0);
        int club = Http.bool(m, "home") ? home : away;
        int other = Http.bool(m, "home") ? away : home;
        return club > other ? "W" : club == other ? "D" : "L";
    }

    static JsonObject renderMatch(Store store, Feed feed, JsonObject m, Store.Account viewer) {
        JsonObject o = m.deepCopy();
        long id = Http.lng(m, "id", 0);
        String status = status(store, m);
        o.addProperty("status", status);
        o.remove("status_override");
        o.remove("in_feed");
        if (status.equals("before")) {
            o.addProperty("home_team_score", 0);
            o.addProperty("away_team_score", 0);
            o.add("result", JsonNull.INSTANCE);
        } else {
            o.addProperty("home_team_score", Http.lng(m, "home_team_score", 0));
            o.addProperty("away_team_score", Http.lng(m, "away_team_score", 0));
            o.addProperty("result", status.equals("after") ? result(m) : null);
        }
        if (status.equals("live"))
            o.addProperty("match_time_mins", Math.min(90, (store.now() - Store.parseIso(Http.str(m, "kickoff_at"))) / 60_000));
        if (!o.has("team_id")) o.addProperty("team_id", Http.lng(store.section("club"), "team_id", 1));
        if (!o.has("attendance")) o.add("attendance", JsonNull.INSTANCE);
        o.addProperty("pinned", Http.bool(m, "pinned") || isNextMatch(store, m));
        feed.counters(o, "matches", id, m, viewer);
        String place = viewer == null || store.sport == null ? null : store.sport.checkins.getOrDefault(id, Map.of()).get(viewer.id);
        o.addProperty("checkin_place", place);
        return o;
    }

    /** The live match, or else the next one to start, is pinned. */
    private static boolean isNextMatch(Store store, JsonObject m) {
        JsonObject best = null;
        List<JsonObject> list = store.list("matches");
        if (!list.contains(m)) list = store.list("matches", "women");
        for (JsonObject x : list) {
            String s = status(store, x);
            if (s.equals("after")) continue;
            if (best == null || Store.parseIso(Http.str(x, "kickoff_at")) < Store.parseIso(Http.str(best, "kickoff_at"))) best = x;
        }
        return best != null && Http.lng(best, "id", -1) == Http.lng(m, "id", -2);
    }

    /** Up to limit matches around now: the latest played ones and the next ones, in kick-off order. */
    private List<JsonObject> window(Req req, List<JsonObject> matches, int limit) {
        List<JsonObject> sorted = new ArrayList<>(matches);
        sorted.sort(Comparator.comparingLong(m -> Store.parseIso(Http.str(m, "kickoff_at"))));
        int firstUpcoming = 0;
        while (firstUpcoming < sorted.size() && status(store, sorted.get(firstUpcoming)).equals("after")) firstUpcoming++;
        int upcoming = sorted.size() - firstUpcoming;
        int past = Math.min(firstUpcoming, Math.max(limit / 2, limit - upcoming));
        int from = firstUpcoming - past;
        int to = Math.min(sorted.size(), from + Math.max(0, limit));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : sorted.subList(from, to)) out.add(renderMatch(store, feed, m, req.user));
        return out;
    }

    private JsonArray results(List<JsonObject> matches) {
        JsonArray out = new JsonArray();
        List<JsonObject> sorted = new ArrayList<>(matches);
        sorted.sort(Comparator.comparingLong((JsonObject m) -> Store.parseIso(Http.str(m, "kickoff_at"))).reversed());
        for (JsonObject m : sorted) {
            if (!status(store, m).equals("after")) continue;
            JsonObject r = new JsonObject();
            r.addProperty("id", Http.lng(m, "id", 0));
            r.add("kickoff_at", m.get("kickoff_at"));
            r.addProperty("result", result(m));
            out.add(r);
        }
        return out;
    }

    private Reply checkIn(Req req) {
        long id = req.pLong("match_id");
        JsonObject m = store.find("matches", req.variant, id);
        if (m == null) throw Http.notFound();
        JsonElement placeEl = req.json().get("place");
        String place = placeEl == null || placeEl.isJsonNull() ? null : placeEl.getAsString();
        if (place == null || !PLACES.contains(place)) throw Http.bad("invalid_place", "place must be one of " + PLACES);
        long kickoff = Store.parseIso(Http.str(m, "kickoff_at"));
        long now = store.now();
        if (now < kickoff - 3 * 3600_000L || now > kickoff + MATCH_MINUTES * 60_000) throw Http.bad("checkin_closed", "check-in opens three hours before kick-off and closes at the final whistle");
        checkins.computeIfAbsent(id, k -> new HashMap<>()).put(req.user.id, place);
        return Reply.empty();
    }

    int checkinCount(Store.Account acc) {
        int n = 0;
        for (Map<String, String> byUser : checkins.values()) if (byUser.containsKey(acc.id)) n++;
        return n;
    }

    private JsonObject player(JsonObject p, String variant) {
        JsonObject o = p.deepCopy();
        for (String k : new String[]{"assists", "double_yellows", "yellows", "external_id", "goals", "height", "lineup_order", "lineup_shirt_number",
                "matches", "matches_starting", "minutes_played", "reds", "substs_in", "substs_out", "weight", "mvp"})
            if (!o.has(k)) o.addProperty(k, 0);
        if (!o.has("name")) o.addProperty("name", (Http.str(p, "first_name") + " " + Http.str(p, "last_name")).trim());
        if (!o.has("team_id")) o.addProperty("team_id", Http.lng(store.section("club"), "team_id", 1));
        long matches = store.list("matches", variant).stream().filter(m -> status(store, m).equals("after")).count();
        long minutes = Http.lng(p, "minutes_played", 0);
        o.addProperty("minutes_played_percentage", matches == 0 ? 0 : Http.round2(minutes * 100.0 / (matches * 90.0)));
        o.addProperty("starting_eleven_percentage", matches == 0 ? 0 : Http.round2(Http.lng(p, "matches_starting", 0) * 100.0 / matches));
        return o;
    }

    /** Season numbers: the data file's extra figures, with the basic ones derived from the player record. */
    private JsonObject stats(JsonObject p) {
        JsonObject entries = p.has("stats") ? p.getAsJsonObject("stats").deepCopy() : new JsonObject();
        long apps = Http.lng(p, "matches", 0);
        long goals = Http.lng(p, "goals", 0);
        long yellow = Http.lng(p, "yellows", 0);
        long red = Http.lng(p, "reds", 0);
        entries.addProperty("appearances", apps);
        entries.addProperty("goals", goals);
        entries.addProperty("assists", Http.lng(p, "assists", 0));
        entries.addProperty("yellow_cards", yellow);
        entries.addProperty("red_cards", red);
        entries.addProperty("minutes_played", Http.lng(p, "minutes_played", 0));
        entries.addProperty("starts", Http.lng(p, "matches_starting", 0));
        entries.addProperty("goals_per_match", apps == 0 ? 0 : Http.round2((double) goals / apps));
        entries.addProperty("cards_per_match", apps == 0 ? 0 : Http.round2((double) (yellow + red) / apps));
        JsonObject tournament = new JsonObject();
        JsonObject club = store.section("club");
        tournament.addProperty("id", Http.lng(club, "tournament_id", 1));
        tournament.add("name", club.get("tournament_name"));
        JsonObject out = new JsonObject();
        out.add("entries", entries);
        out.add("tournament", tournament);
        return out;
    }

    /** Players born on the same day of the year as the given date (yyyy-MM-dd). */
    private Reply birthday(Req req) {
        LocalDate date;
        try { date = LocalDate.parse(String.valueOf(req.q("date"))); } catch (RuntimeException e) { throw Http.bad("invalid_date", "date must be yyyy-MM-dd"); }
        JsonArray out = new JsonArray();
        for (JsonObject p : store.list("players", req.variant)) {
            long born = Store.parseIso(Http.str(p, "birthday"));
            if (born == Long.MIN_VALUE) continue;
            LocalDate b = Instant.ofEpochMilli(born).atZone(ZoneOffset.UTC).toLocalDate();
            if (b.getMonth() == date.getMonth() && b.getDayOfMonth() == date.getDayOfMonth()) out.add(player(p, req.variant));
        }
        return Reply.ok(out);
    }
}
