// Stand-in backend for the app's API: the live-trivia kit's REST calls under "theq/" (players, games, the
// season leaderboard and answer submission, scored against the data file's questions).
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import stub.Http.ApiError;
import stub.Http.Auth;
import stub.Http.Reply;
import stub.Http.Req;

final class Trivia {
    private final Store store;
    /** player id to player */
    final Map<String, JsonObject> players = new LinkedHashMap<>();
    /** game id + question id to (player id to choice id) */
    final Map<String, Map<String, Long>> answers = new HashMap<>();

    Trivia(Store store) { this.store = store; }

    private JsonObject cfg() { return store.section("trivia"); }

    void routes(Http.Router r) {
        r.on("POST", "theq/partners/{partner}/signup", Auth.NONE, req -> {
            checkPartner(req);
            JsonObject b = req.json();
            String uid = firebaseUid(b);
            if (byUid(uid) != null) throw Http.bad("USER_EXISTS", "player already signed up");
            JsonObject p = new JsonObject();
            p.addProperty("id", UUID.randomUUID().toString());
            p.addProperty("uid", uid);
            String name = Http.str(b, "username");
            p.addProperty("username", name == null || name.isBlank() ? "spelare" + (players.size() + 1) : name.trim());
            p.add("email", b.get("email"));
            p.addProperty("balance", 0);
            p.addProperty("heartPieceCount", Http.lng(cfg(), "start_hearts", 1));
            p.addProperty("score", 0);
            players.put(Http.str(p, "id"), p);
            return Reply.ok(session(p));
        });
        r.on("POST", "theq/partners/{partner}/login", Auth.NONE, req -> {
            checkPartner(req);
            JsonObject p = byUid(firebaseUid(req.json()));
            if (p == null) throw new ApiError(404, "USER_NOT_FOUND", "no player for this sign-in");
            return Reply.ok(session(p));
        });
        r.on("POST", "theq/logout", Auth.NONE, req -> Reply.empty());
        r.on("GET", "theq/users", Auth.NONE, req -> {
            String q = String.valueOf(req.q("query")).toLowerCase(java.util.Locale.ROOT);
            JsonArray out = new JsonArray();
            for (JsonObject p : players.values()) if (Http.str(p, "username").toLowerCase(java.util.Locale.ROOT).contains(q)) out.add(user(p));
            return Reply.ok(out);
        });
        r.on("GET", "theq/users/{id}", Auth.NONE, req -> Reply.ok(wrapUser(player(req))));
        r.on("PATCH", "theq/users/{id}", Auth.NONE, req -> {
            JsonObject p = player(req);
            String email = Http.str(req.json(), "email");
            if (email != null) {
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw Http.bad("INVALID_EMAIL", "e-mail is not valid");
                p.addProperty("email", email);
            }
            return Reply.ok(wrapUser(p));
        });
        r.on("DELETE", "theq/users/{id}", Auth.NONE, req -> {
            players.remove(Http.str(player(req), "id"));
            JsonObject o = new JsonObject();
            o.addProperty("success", true);
            return Reply.ok(o);
        });
        r.on("GET", "theq/games", Auth.NONE, req -> Reply.ok(games(false)));
        r.on("GET", "theq/games/test", Auth.NONE, req -> Reply.ok(games(true)));
        r.on("GET", "theq/seasons/current", Auth.NONE, req -> {
            JsonObject season = cfg().has("season") ? cfg().getAsJsonObject("season").deepCopy() : new JsonObject();
            List<JsonObject> ranked = new ArrayList<>(players.values());
            ranked.sort(Comparator.comparingLong((JsonObject p) -> Http.lng(p, "score", 0)).reversed());
            JsonArray board = new JsonArray();
            for (JsonObject p : ranked) {
                JsonObject e = new JsonObject();
                e.add("username", p.get("username"));
                e.add("profilePicUrl", p.get("profilePicUrl"));
                e.addProperty("score", Http.lng(p, "score", 0));
                board.add(e);
            }
            season.add("leaderboard", board);
            return Reply.ok(season);
        });
        r.on("POST", "theq/games/{game}/questions/{question}/answers", Auth.NONE, this::answer);
    }

    private void checkPartner(Req req) {
        String code = Http.str(cfg(), "partner_code");
        if (code != null && !code.equals(req.p("partner"))) throw new ApiError(403, "INVALID_PARTNER", "unknown partner code");
    }

    private static String firebaseUid(JsonObject b) {
        JsonObject fb = b.has("firebase") && b.get("firebase").isJsonObject() ? b.getAsJsonObject("firebase") : new JsonObject();
        String uid = Http.str(fb, "uid");
        if (uid == null) uid = Http.str(fb, "token");
        if (uid == null || uid.isBlank()) throw Http.bad("MISSING_AUTH", "firebase sign-in is missing");
        return uid;
    }

    private JsonObject byUid(String uid) {
        for (JsonObject p : players.values()) if (uid.equals(Http.str(p, "uid"))) return p;
        return null;
    }

    private JsonObject session(JsonObject p) {
        JsonObject oauth = new JsonObject();
        oauth.addProperty("accessToken", store.jwt.issue(Http.str(p, "id"), "theq", store.accessTtl));
        oauth.addProperty("refreshToken", store.jwt.issue(Http.str(p, "id"), "theq-refresh", store.refreshTtl));
        JsonObject o = new JsonObject();
        o.add("oauth", oauth);
        o.add("user", user(p));
        return o;
    }

    private JsonObject user(JsonObject p) {
        JsonObject u = p.deepCopy();
        u.remove("uid");
        return u;
    }

    private JsonObject wrapUser(JsonObject p) {
        JsonObject o = new JsonObject();
        o.add("user", user(p));
        return o;
    }

    private JsonObject player(Req req) {
        JsonObject p = players.get(req.p("id"));
        if (p == null) throw new ApiError(404, "USER_NOT_FOUND", "no such player");
        return p;
    }

    private JsonObject games(boolean test) {
        JsonArray out = new JsonArray();
        for (JsonObject g : Http.objects(cfg().get("games"))) {
            if (Http.bool(g, "test") != test) continue;
            JsonObject o = g.deepCopy();
            o.remove("questions");
            long start = Store.parseIso(Http.str(g, "scheduled"));
            o.addProperty("active", start <= store.now() && store.now() < start + Http.lng(g, "minutes", 20) * 60_000);
            out.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("games", out);
        return o;
    }

    private Reply answer(Req req) {
        JsonObject game = null;
        for (JsonObject g : Http.objects(cfg().get("games"))) if (req.p("game").equals(Http.str(g, "id"))) game = g;
        if (game == null) throw Http.notFound();
        JsonObject question = null;
        for (JsonObject q : Http.objects(game.get("questions"))) if (req.p("question").equals(Http.str(q, "id"))) question = q;
        if (question == null) throw Http.notFound();
        JsonObject b = req.json();
        JsonObject p = players.get(Http.requireStr(b, "userId"));
        if (p == null) throw new ApiError(404, "USER_NOT_FOUND", "no such player");
        Map<String, Long> given = answers.computeIfAbsent(req.p("game") + "/" + req.p("question"), k -> new HashMap<>());
        if (given.containsKey(Http.str(p, "id"))) throw Http.bad("ALREADY_ANSWERED", "already answered");
        long choice = Http.lng(b, "choiceId", -1);
        boolean correct = false;
        boolean known = false;
        for (JsonObject c : Http.objects(question.get("choices")))
            if (Http.lng(c, "id", -2) == choice) { known = true; correct = Http.bool(c, "correct"); }
        if (!known) throw Http.bad("INVALID_CHOICE", "no such choice");
        given.put(Http.str(p, "id"), choice);
        boolean usedHeart = false;
        if (!correct && Http.bool(b, "useHeart") && Http.lng(p, "heartPieceCount", 0) > 0) {
            p.addProperty("heartPieceCount", Http.lng(p, "heartPieceCount", 0) - 1);
            usedHeart = true;
        }
        if (correct) p.addProperty("score", Http.lng(p, "score", 0) + Http.lng(question, "points", 1));
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("correct", correct);
        o.addProperty("usedHeart", usedHeart);
        return Reply.ok(o);
    }
}
