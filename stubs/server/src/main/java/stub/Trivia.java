// Stand-in backend for the app's API: the live-trivia kit's REST calls under "theq/" (players, games, the
// season leaderboard and answer submission, scored against the data file's questions) and the web game page
// the kit opens at theq/partner/{code}?qToken=.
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

/**
 * Serves the trivia routes from in-memory maps (players by id, each player's chosen choice id by
 * game and question, and the ids of games already paid out) plus the store's "trivia" section,
 * which lists partner code, games and season. Signup and login find players by their Firebase uid
 * and return fresh tokens from store.jwt under "theq". Answers from the JSON route and from the
 * HTML form page both go through answer(). answer() accepts a question only while its game runs
 * (start plus its minutes, 20 by default), once per player, and adds the question's points for a
 * correct choice. Lookups by the users/{id} routes first settle ended non-test games. Settling
 * splits each game's reward, rounded down to two decimals, among the players who got all its
 * questions right.
 */
final class Trivia {
    private final Store store;
    /** player id to player */
    final Map<String, JsonObject> players = new LinkedHashMap<>();
    /** game id + question id to (player id to choice id) */
    final Map<String, Map<String, Long>> answers = new HashMap<>();
    /** The games whose reward has been paid out. */
    final java.util.Set<String> settled = new java.util.HashSet<>();

    Trivia(Store store) { this.store = store; }

    private JsonObject cfg() { return store.section("trivia"); }

    void routes(Http.Router r) {
        r.on("POST", "theq/partners/{partner}/signup", Auth.NONE, req -> {
            checkPartner(req);
            JsonObject b = req.json();
            // The kit's SignupAuthData nests the sign-in as {"auth":{"firebase":{...}}}.
            String uid = firebaseUid(b.has("auth") && b.get("auth").isJsonObject() ? b.getAsJsonObject("auth") : b);
            if (byUid(uid) != null) throw Http.bad("USER_EXISTS", "player already signed up");
            String mail = Http.str(b, "email");
            if (mail != null && !mail.matches(EMAIL)) throw Http.bad("VALIDATION_ERROR", "e-mail is not valid");
            JsonObject p = new JsonObject();
            p.addProperty("id", UUID.randomUUID().toString());
            p.addProperty("uid", uid);
            String name = Http.str(b, "username");
            p.addProperty("username", name == null || name.isBlank() ? "spelare" + (players.size() + 1) : name.trim());
            p.addProperty("email", mail);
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
            JsonObject b = req.json();
            String email = Http.str(b, "email");
            String phone = Http.str(b, "phoneNumber");
            if (email != null && !email.matches(EMAIL)) throw Http.bad("VALIDATION_ERROR", "e-mail is not valid");
            if (phone != null && !phone.replaceAll("[\\s-]", "").matches("\\+?[0-9]{6,15}")) throw Http.bad("VALIDATION_ERROR", "phone number is not valid");
            if (email != null) p.addProperty("email", email);
            if (phone != null) p.addProperty("phoneNumber", phone);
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
            // The app's season call reads {success, season, categories}: one category per game (its id), ranked by that game's points.
            JsonObject about = new JsonObject();
            about.add("id", season.get("id"));
            about.add("name", season.get("name"));
            about.addProperty("active", true);
            JsonArray categories = new JsonArray();
            for (JsonObject g : Http.objects(cfg().get("games"))) {
                if (Http.bool(g, "test")) continue;
                JsonObject c = new JsonObject();
                c.add("id", g.get("id"));
                c.add("name", g.get("theme"));
                c.add("leaderboard", gameBoard(g));
                categories.add(c);
            }
            season.addProperty("success", true);
            season.add("season", about);
            season.add("categories", categories);
            return Reply.ok(season);
        });
        // The kit submits an answer by user, question and choice only; the question is looked up in the running games.
        r.on("POST", "theq/questions/{question}/answers", Auth.NONE, req -> {
            JsonObject b = req.json();
            JsonObject p = players.get(Http.requireStr(b, "userId"));
            if (p == null) throw new ApiError(404, "USER_NOT_FOUND", "no such player");
            return Reply.ok(answer(p, req.p("question"), Http.lng(b, "choiceId", -1), Http.bool(b, "usedHeart") || Http.bool(b, "useHeart")));
        });
        r.on("GET", "theq/partner/{partner}", Auth.NONE, req -> gamePage(req, null));
        r.on("POST", "theq/partner/{partner}", Auth.NONE, req -> {
            JsonObject p = pagePlayer(req);
            Map<String, List<String>> form = Http.parseQuery(req.body);
            String q = form.containsKey("question") ? form.get("question").get(0) : "";
            long choice;
            try { choice = Long.parseLong(form.containsKey("choice") ? form.get("choice").get(0) : ""); } catch (NumberFormatException e) { choice = -1; }
            String note;
            try {
                JsonObject res = answer(p, q, choice, form.containsKey("heart"));
                note = Http.bool(res, "correct") ? "Rätt svar!" : Http.bool(res, "usedHeart") ? "Fel svar – ett hjärta användes." : "Fel svar.";
            } catch (ApiError e) {
                note = e.getMessage();
            }
            return gamePage(req, note);
        });
    }

    /** The players who answered in the game, by the points of their correct answers there, best first. */
    private JsonArray gameBoard(JsonObject game) {
        Map<String, Long> points = new LinkedHashMap<>();
        for (JsonObject q : Http.objects(game.get("questions"))) {
            Map<String, Long> given = answers.getOrDefault(Http.str(game, "id") + "/" + Http.str(q, "id"), Map.of());
            for (Map.Entry<String, Long> a : given.entrySet()) {
                boolean correct = false;
                for (JsonObject c : Http.objects(q.get("choices"))) if (Http.lng(c, "id", -2) == a.getValue()) correct = Http.bool(c, "correct");
                points.merge(a.getKey(), correct ? Http.lng(q, "points", 1) : 0, Long::sum);
            }
        }
        List<Map.Entry<String, Long>> ranked = new ArrayList<>(points.entrySet());
        ranked.sort(Map.Entry.<String, Long>comparingByValue().reversed());
        JsonArray board = new JsonArray();
        for (Map.Entry<String, Long> e : ranked) {
            JsonObject p = players.get(e.getKey());
            if (p == null) continue;
            JsonObject o = new JsonObject();
            o.add("username", p.get("username"));
            o.add("profilePicUrl", p.get("profilePicUrl"));
            o.addProperty("score", e.getValue());
            board.add(o);
        }
        return board;
    }

    private static final String EMAIL = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+";

    private void checkPartner(Req req) {
        String code = Http.str(cfg(), "partner_code");
        if (code != null && !code.equals(req.p("partner"))) throw new ApiError(403, "INVALID_PARTNER", "unknown partner code");
    }

    /** The player a kit access token names, or null when the text is no such token. */
    private JsonObject byToken(String token) {
        if (token == null || token.indexOf('.') < 0) return null;
        try {
            return players.get(Http.str(store.jwt.verify(Store.bearer(token), "theq"), "sub"));
        } catch (Jwt.Invalid e) {
            throw new ApiError(401, e.expired ? "TOKEN_EXPIRED" : "INVALID_TOKEN", e.getMessage());
        }
    }

    private static String firebaseUid(JsonObject b) {
        JsonObject fb = b.has("firebase") && b.get("firebase").isJsonObject() ? b.getAsJsonObject("firebase") : new JsonObject();
        String uid = Http.str(fb, "uid");
        if (uid == null) uid = Http.str(fb, "token");
        if (uid == null || uid.isBlank()) throw Http.bad("VALIDATION_ERROR", "firebase sign-in is missing");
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
        settle();
        // The kit passes either the player id or the session's access token (cash-out).
        JsonObject p = players.containsKey(req.p("id")) ? players.get(req.p("id")) : byToken(req.p("id"));
        if (p == null) throw new ApiError(404, "USER_NOT_FOUND", "no such player");
        return p;
    }

    /** Pays each ended game's reward, shared equally, to the players who answered every one of its questions right. */
    private void settle() {
        for (JsonObject g : Http.objects(cfg().get("games"))) {
            long end = Store.parseIso(Http.str(g, "scheduled")) + Http.lng(g, "minutes", 20) * 60_000;
            if (Http.bool(g, "test") || store.now() < end || !settled.add(Http.str(g, "id"))) continue;
            List<JsonObject> winners = new ArrayList<>();
            for (JsonObject p : players.values()) {
                boolean all = true;
                for (JsonObject q : Http.objects(g.get("questions"))) {
                    Long given = answers.getOrDefault(Http.str(g, "id") + "/" + Http.str(q, "id"), Map.of()).get(Http.str(p, "id"));
                    boolean right = false;
                    for (JsonObject c : Http.objects(q.get("choices"))) if (given != null && Http.lng(c, "id", -2) == given) right = Http.bool(c, "correct");
                    all &= right;
                }
                if (all) winners.add(p);
            }
            for (JsonObject p : winners) {
                java.math.BigDecimal share = new java.math.BigDecimal(Http.lng(g, "reward", 0)).divide(new java.math.BigDecimal(winners.size()), 2, java.math.RoundingMode.DOWN);
                p.addProperty("balance", p.get("balance").getAsBigDecimal().add(share));
            }
        }
    }

    private JsonObject games(boolean test) {
        JsonArray out = new JsonArray();
        for (JsonObject g : Http.objects(cfg().get("games"))) {
            if (Http.bool(g, "test") != test) continue;
            JsonObject o = g.deepCopy();
            o.remove("questions");
            // The kit reads "scheduled" as epoch milliseconds and "theme" as {"displayName"}.
            o.addProperty("scheduled", Store.parseIso(Http.str(g, "scheduled")));
            JsonObject theme = new JsonObject();
            theme.addProperty("displayName", Http.str(g, "theme"));
            o.add("theme", theme);
            o.addProperty("active", active(g));
            out.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("games", out);
        return o;
    }

    private boolean active(JsonObject g) {
        long start = Store.parseIso(Http.str(g, "scheduled"));
        return start <= store.now() && store.now() < start + Http.lng(g, "minutes", 20) * 60_000;
    }

    /** The running game that has the question, or null; a question of a game not running is refused. */
    private JsonObject gameOf(String questionId) {
        boolean known = false;
        for (JsonObject g : Http.objects(cfg().get("games")))
            for (JsonObject q : Http.objects(g.get("questions")))
                if (questionId.equals(Http.str(q, "id"))) {
                    if (active(g)) return g;
                    known = true;
                }
        if (known) throw Http.bad("GAME_NOT_ACTIVE", "the game is not running");
        throw Http.notFound();
    }

    private JsonObject answer(JsonObject p, String questionId, long choice, boolean useHeart) {
        JsonObject game = gameOf(questionId);
        JsonObject question = null;
        for (JsonObject q : Http.objects(game.get("questions"))) if (questionId.equals(Http.str(q, "id"))) question = q;
        Map<String, Long> given = answers.computeIfAbsent(Http.str(game, "id") + "/" + questionId, k -> new HashMap<>());
        if (given.containsKey(Http.str(p, "id"))) throw Http.bad("ALREADY_ANSWERED", "already answered");
        boolean correct = false;
        boolean known = false;
        for (JsonObject c : Http.objects(question.get("choices")))
            if (Http.lng(c, "id", -2) == choice) { known = true; correct = Http.bool(c, "correct"); }
        if (!known) throw Http.bad("INVALID_CHOICE", "no such choice");
        given.put(Http.str(p, "id"), choice);
        boolean usedHeart = false;
        if (!correct && useHeart && Http.lng(p, "heartPieceCount", 0) > 0) {
            p.addProperty("heartPieceCount", Http.lng(p, "heartPieceCount", 0) - 1);
            usedHeart = true;
        }
        if (correct) p.addProperty("score", Http.lng(p, "score", 0) + Http.lng(question, "points", 1));
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("correct", correct);
        o.addProperty("usedHeart", usedHeart);
        return o;
    }

    // ---- web game page ----

    private JsonObject pagePlayer(Req req) {
        checkPartner(req);
        JsonObject p = byToken(req.q("qToken"));
        if (p == null) throw new ApiError(401, "INVALID_TOKEN", "sign in to play");
        return p;
    }

    /** The running game's next unanswered question as a form, or when the next game starts. */
    private Reply gamePage(Req req, String note) {
        JsonObject p;
        try {
            p = pagePlayer(req);
        } catch (ApiError e) {
            return new Reply(e.status, "text/html; charset=utf-8", "<html><body><p>" + esc(e.getMessage()) + "</p></body></html>", Map.of());
        }
        StringBuilder h = new StringBuilder("<html><head><meta name=\"viewport\" content=\"width=device-width\"></head><body>");
        h.append("<p>").append(esc(Http.str(p, "username"))).append(" · poäng ").append(Http.lng(p, "score", 0))
                .append(" · hjärtan ").append(Http.lng(p, "heartPieceCount", 0)).append("</p>");
        if (note != null) h.append("<p id=\"result\">").append(esc(note)).append("</p>");
        JsonObject game = null;
        JsonObject next = null;
        for (JsonObject g : Http.objects(cfg().get("games"))) {
            if (active(g) && (game == null || Http.bool(game, "test"))) game = g;
            long at = Store.parseIso(Http.str(g, "scheduled"));
            if (!Http.bool(g, "test") && at > store.now() && (next == null || at < Store.parseIso(Http.str(next, "scheduled")))) next = g;
        }
        if (game == null) {
            h.append(next == null ? "<p>Inget spel är planerat.</p>"
                    : "<p>Nästa spel: " + esc(Http.str(next, "theme")) + ", " + esc(Store.iso(Store.parseIso(Http.str(next, "scheduled")))) + "</p>");
            return Reply.html(h.append("</body></html>").toString());
        }
        h.append("<h3>").append(esc(Http.str(game, "theme"))).append("</h3>");
        JsonObject open = null;
        for (JsonObject q : Http.objects(game.get("questions"))) {
            Map<String, Long> given = answers.get(Http.str(game, "id") + "/" + Http.str(q, "id"));
            if (given == null || !given.containsKey(Http.str(p, "id"))) { open = q; break; }
        }
        if (open == null) return Reply.html(h.append("<p>Alla frågor är besvarade.</p></body></html>").toString());
        // Query-only reference: the form posts back to this page's own path.
        String action = "?qToken=" + java.net.URLEncoder.encode(req.q("qToken"), java.nio.charset.StandardCharsets.UTF_8);
        h.append("<form method=\"post\" action=\"").append(action).append("\"><p>").append(esc(Http.str(open, "text"))).append("</p>")
                .append("<input type=\"hidden\" name=\"question\" value=\"").append(esc(Http.str(open, "id"))).append("\">");
        for (JsonObject c : Http.objects(open.get("choices")))
            h.append("<p><button name=\"choice\" value=\"").append(Http.lng(c, "id", -1)).append("\">").append(esc(Http.str(c, "text"))).append("</button></p>");
        if (Http.lng(p, "heartPieceCount", 0) > 0) h.append("<label><input type=\"checkbox\" name=\"heart\"> Använd ett hjärta vid fel svar</label>");
        return Reply.html(h.append("</form></body></html>").toString());
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
