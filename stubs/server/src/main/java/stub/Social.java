// Stand-in backend for the app's API: polls (votes counted per option), quizzes (scored on the server) and
// the "poll_published" channel event when a scheduled poll goes live.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import stub.Http.Auth;
import stub.Http.Reply;
import stub.Http.Req;

final class Social {
    private final Store store;
    /** poll id to (user id to option id) */
    final Map<Long, Map<String, Long>> votes = new HashMap<>();
    /** quiz id to (user id to score) */
    final Map<Long, Map<String, JsonObject>> scores = new HashMap<>();
    private final Set<Long> announced = new HashSet<>();

    Social(Store store) {
        this.store = store;
        for (JsonObject p : store.list("polls")) if (isPublished(p)) announced.add(Http.lng(p, "id", 0));
    }

    void routes(Http.Router r) {
        r.on("GET", "social", Auth.REQUIRED, this::questions);
        r.on("GET", "social/info", Auth.REQUIRED, req -> {
            int answered = 0;
            int open = 0;
            for (JsonObject q : all(req, typesOf(req))) if (Http.bool(q, "answered")) answered++; else open++;
            JsonObject o = new JsonObject();
            o.addProperty("answered_count", answered);
            o.addProperty("unanswered_count", open);
            return Reply.ok(o);
        });
        r.on("GET", "social/polls", Auth.REQUIRED, req -> {
            long matchId = req.qLong("match_id", Long.MIN_VALUE);
            JsonArray out = new JsonArray();
            for (JsonObject p : store.list("polls", req.variant))
                if (isPublished(p) && Http.lng(p, "match_id", Long.MAX_VALUE) == matchId) out.add(poll(p, req.user));
            JsonObject o = new JsonObject();
            o.add("data", out);
            o.addProperty("updated_at", Store.iso(store.now()));
            return Reply.ok(o);
        });
        r.on("GET", "social/polls/{id}", Auth.REQUIRED, req -> Reply.ok(poll(pollById(req, req.pLong("id")), req.user)));
        r.on("POST", "social/polls/{poll_id}/answer", Auth.REQUIRED, this::vote);
        r.on("GET", "social/quizzes/{id}", Auth.REQUIRED, req -> Reply.ok(quiz(quizById(req, req.pLong("id")), req.user, true)));
        r.on("POST", "social/quizzes/{quiz_id}/answer", Auth.REQUIRED, this::answerQuiz);
    }

    private boolean isPublished(JsonObject q) {
        String at = Http.str(q, "published_at");
        return at == null || Store.parseIso(at) <= store.now();
    }

    /** Announces each poll once, on the season's channel, when its publish time has come. */
    void tick() {
        String topic = "polls:" + Http.lng(store.data, "season_id", 0);
        for (JsonObject p : store.list("polls")) {
            long id = Http.lng(p, "id", 0);
            if (announced.contains(id) || !isPublished(p)) continue;
            announced.add(id);
            JsonObject payload = new JsonObject();
            payload.addProperty("id", id);
            payload.add("match_id", p.has("match_id") ? p.get("match_id") : JsonNull.INSTANCE);
            payload.addProperty("premium", Http.bool(p, "premium"));
            store.broadcaster.broadcast(topic, "poll_published", payload, null);
        }
    }

    private Set<String> typesOf(Req req) {
        Set<String> types = new HashSet<>();
        for (String t : req.qs("type[]")) types.add(t);
        return types;
    }

    private List<JsonObject> all(Req req, Set<String> types) {
        List<JsonObject> out = new ArrayList<>();
        if (types.isEmpty() || types.contains("polls"))
            for (JsonObject p : store.list("polls", req.variant)) if (isPublished(p)) out.add(poll(p, req.user));
        if (types.isEmpty() || types.contains("quizzes"))
            for (JsonObject q : store.list("quizzes", req.variant)) if (isPublished(q)) out.add(quiz(q, req.user, false));
        out.sort(Comparator.comparingLong((JsonObject q) -> Store.parseIso(Http.str(q, "published_at"))).reversed());
        return out;
    }

    private Reply questions(Req req) {
        String answered = req.q("answered");
        long matchId = req.qLong("match_id", Long.MIN_VALUE);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : all(req, typesOf(req))) {
            if (answered != null && Http.bool(q, "answered") != Boolean.parseBoolean(answered)) continue;
            if (matchId != Long.MIN_VALUE && Http.lng(q, "match_id", Long.MAX_VALUE) != matchId) continue;
            out.add(q);
        }
        return Reply.ok(Http.page(out, req.qInt("page", 1), req.qInt("page_size", 20), Store.iso(store.now())));
    }

    private JsonObject pollById(Req req, long id) {
        JsonObject p = store.find("polls", req.variant, id);
        if (p == null || !isPublished(p)) throw Http.notFound();
        return p;
    }

    private JsonObject quizById(Req req, long id) {
        JsonObject q = store.find("quizzes", req.variant, id);
        if (q == null || !isPublished(q)) throw Http.notFound();
        return q;
    }

    private void common(JsonObject o, JsonObject stored, String type) {
        o.addProperty("type", type);
        o.add("title", stored.get("title"));
        o.addProperty("id", Http.lng(stored, "id", 0));
        o.add("author_id", stored.has("author_id") ? stored.get("author_id") : JsonNull.INSTANCE);
        o.add("background_image", stored.has("background_image") ? stored.get("background_image") : JsonNull.INSTANCE);
        o.addProperty("premium", Http.bool(stored, "premium"));
        o.addProperty("team_id", Http.lng(stored, "team_id", Http.lng(store.section("club"), "team_id", 1)));
        o.add("match_id", stored.has("match_id") ? stored.get("match_id") : JsonNull.INSTANCE);
        o.add("published_at", stored.has("published_at") ? stored.get("published_at") : stored.get("inserted_at"));
    }

    JsonObject poll(JsonObject p, Store.Account viewer) {
        long id = Http.lng(p, "id", 0);
        Map<String, Long> byUser = votes.getOrDefault(id, Map.of());
        JsonObject o = new JsonObject();
        common(o, p, "polls");
        Long mine = viewer == null ? null : byUser.get(viewer.id);
        o.addProperty("answered", mine != null);
        o.addProperty("selected_option", mine);
        JsonArray options = new JsonArray();
        for (JsonObject opt : Http.objects(p.get("options"))) {
            long optId = Http.lng(opt, "id", 0);
            JsonObject x = new JsonObject();
            x.addProperty("id", optId);
            x.addProperty("answers", Http.lng(opt, "answers", 0) + byUser.values().stream().filter(v -> v == optId).count());
            x.addProperty("order", Http.lng(opt, "order", 0));
            x.add("text", opt.get("text"));
            options.add(x);
        }
        o.add("options", options);
        return o;
    }

    private Reply vote(Req req) {
        long id = req.pLong("poll_id");
        JsonObject p = pollById(req, id);
        if (Http.bool(p, "premium") && !store.gold(req.user)) throw Http.forbidden("premium poll");
        if (Http.str(p, "closes_at") != null && Store.parseIso(Http.str(p, "closes_at")) < store.now()) throw Http.bad("poll_closed", "poll is closed");
        long option = Http.lng(req.json(), "option_id", Long.MIN_VALUE);
        boolean known = Http.objects(p.get("options")).stream().anyMatch(o -> Http.lng(o, "id", -1) == option);
        if (!known) throw Http.bad("invalid_option", "no such option");
        Map<String, Long> byUser = votes.computeIfAbsent(id, k -> new HashMap<>());
        if (byUser.containsKey(req.user.id)) throw Http.bad("already_answered", "you have already voted");
        byUser.put(req.user.id, option);
        return Reply.empty();
    }

    JsonObject quiz(JsonObject q, Store.Account viewer, boolean withSteps) {
        long id = Http.lng(q, "id", 0);
        Map<String, JsonObject> byUser = scores.getOrDefault(id, Map.of());
        JsonObject o = new JsonObject();
        common(o, q, "quizzes");
        JsonObject mine = viewer == null ? null : byUser.get(viewer.id);
        o.addProperty("answered", mine != null);
        o.addProperty("participants", Http.lng(q, "participants", 0) + byUser.size());
        o.addProperty("published", true);
        if (mine != null) o.add("score", mine.deepCopy());
        if (withSteps) {
            JsonArray steps = new JsonArray();
            for (JsonObject step : Http.objects(q.get("steps"))) {
                JsonObject s = step.deepCopy();
                if (!s.has("timer")) s.addProperty("timer", 10);
                if (!s.has("type")) s.addProperty("type", "text");
                steps.add(s);
            }
            o.add("steps", steps);
        }
        return o;
    }

    private Reply answerQuiz(Req req) {
        long id = req.pLong("quiz_id");
        JsonObject q = quizById(req, id);
        if (Http.bool(q, "premium") && !store.gold(req.user)) throw Http.forbidden("premium quiz");
        Map<String, JsonObject> byUser = scores.computeIfAbsent(id, k -> new HashMap<>());
        if (byUser.containsKey(req.user.id)) throw Http.bad("already_answered", "you have already taken this quiz");
        JsonObject b = req.json();
        JsonObject answers = b.has("answers") && b.get("answers").isJsonObject() ? b.getAsJsonObject("answers") : new JsonObject();
        int correct = 0;
        int total = 0;
        for (JsonObject step : Http.objects(q.get("steps"))) {
            total++;
            JsonElement a = answers.get(String.valueOf(Http.lng(step, "id", 0)));
            if (a == null || a.isJsonNull()) continue;
            long chosen = a.getAsLong();
            for (JsonObject opt : Http.objects(step.get("options")))
                if (Http.lng(opt, "id", -1) == chosen && Http.bool(opt, "is_correct")) correct++;
        }
        // The app sends tenths of a second and reads the score's time as milliseconds.
        long time = Math.max(0, Http.lng(b, "completion_time", 0)) * 100;
        int worse = 0;
        for (JsonObject other : byUser.values()) {
            long oc = Http.lng(other, "correct_answers", 0);
            if (oc < correct || (oc == correct && Http.lng(other, "completion_time", 0) > time)) worse++;
        }
        JsonObject score = new JsonObject();
        score.addProperty("better_than", byUser.isEmpty() ? 1.0 : Http.round2((double) worse / byUser.size()));
        score.addProperty("completion_time", time);
        score.addProperty("correct_answers", correct);
        score.addProperty("total_answers", total);
        byUser.put(req.user.id, score);
        return Reply.ok(quiz(q, req.user, true));
    }
}
