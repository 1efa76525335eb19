// Stand-in backend for the app's API: the feed (articles, forum topics, videos, livestreams, match cards),
// comments, likes, reports, views and stories.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import stub.Http.Auth;
import stub.Http.Reply;
import stub.Http.Req;

final class Feed {
    /** Feed kinds kept in the data file, each under its own key. */
    static final List<String> KINDS = List.of("articles", "topics", "videos", "livestreams");

    private final Store store;
    /** "kind:id" to the users who like it. */
    final Map<String, Set<String>> likes = new HashMap<>();
    final Map<String, Long> views = new HashMap<>();
    final Map<String, Set<String>> reportedBy = new HashMap<>();
    final Map<String, Set<String>> viewedBy = new HashMap<>();

    Feed(Store store) { this.store = store; }

    void routes(Http.Router r) {
        r.on("GET", "feed", Auth.OPTIONAL, this::feed);
        r.on("GET", "feed/topics/{id}", Auth.OPTIONAL, req -> Reply.ok(detail(req, "topics")));
        r.on("GET", "feed/articles/{id}", Auth.OPTIONAL, req -> Reply.ok(detail(req, "articles")));
        r.on("GET", "feed/videos/{id}", Auth.OPTIONAL, req -> Reply.ok(detail(req, "videos")));
        r.on("GET", "feed/livestreams/{id}", Auth.OPTIONAL, req -> Reply.ok(detail(req, "livestreams")));
        r.on("GET", "feed/{type}/{id}/comments", Auth.OPTIONAL, this::listComments);
        r.on("POST", "feed/{type}/{id}/comments", Auth.REQUIRED, this::addComment);
        r.on("DELETE", "feed/{type}/{rid}/comments/{id}", Auth.REQUIRED, this::deleteComment);
        r.on("POST", "feed/{type}/{id}/report", Auth.REQUIRED, req -> {
            String kind = req.p("type");
            resource(kind, req.pLong("id"), req.variant);
            reportedBy.computeIfAbsent(kind + ":" + req.pLong("id"), k -> new HashSet<>()).add(req.user.id);
            return Reply.empty();
        });
        r.on("POST", "feed/topics", Auth.REQUIRED, req -> create(req, "topics"));
        r.on("PUT", "feed/topics/{id}", Auth.REQUIRED, req -> edit(req, "topics"));
        r.on("DELETE", "feed/topics/{id}", Auth.REQUIRED, req -> remove(req, "topics"));
        r.on("POST", "feed/articles", Auth.REQUIRED, req -> create(req, "articles"));
        r.on("PUT", "feed/articles/{id}", Auth.REQUIRED, req -> edit(req, "articles"));
        r.on("DELETE", "feed/articles/{id}", Auth.REQUIRED, req -> remove(req, "articles"));
        r.on("GET", "stories", Auth.OPTIONAL, req -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject s : sortedDesc(store.list("stories", req.variant))) if (published(s)) all.add(story(s, req.user));
            return Reply.ok(Http.page(all, req.qInt("page", 1), req.qInt("page_size", 20), null));
        });
        r.on("GET", "stories/{id}", Auth.OPTIONAL, req -> Reply.ok(story(storyById(req), req.user)));
        r.on("GET", "stories/{id}/items/{itemId}", Auth.OPTIONAL, req -> {
            JsonObject s = storyById(req);
            for (JsonObject item : Http.objects(s.get("items")))
                if (Http.lng(item, "id", -1) == req.pLong("itemId")) {
                    String key = "cards:" + req.pLong("itemId");
                    views.merge(key, 1L, Long::sum);
                    if (req.user != null) viewedBy.computeIfAbsent(key, k -> new HashSet<>()).add(req.user.id);
                    return Reply.ok(card(item, Http.lng(s, "team_id", 1), req.user));
                }
            throw Http.notFound();
        });
    }

    // ---- lookups ----

    /** The stored object a (kind, id) names, or 404. Cards are story items; matches live with the sport data. */
    JsonObject resource(String kind, long id, String variant) {
        JsonObject o = null;
        switch (kind) {
            case "articles", "topics" -> o = store.find(kind, variant, id);
            case "videos", "match_videos" -> o = store.find("videos", variant, id);
            case "livestreams", "horizontal_live" -> o = store.find("livestreams", variant, id);
            case "matches" -> o = store.find("matches", variant, id);
            case "cards" -> {
                for (JsonObject s : store.list("stories", variant))
                    for (JsonObject item : Http.objects(s.get("items"))) if (Http.lng(item, "id", -1) == id) o = item;
            }
            default -> { }
        }
        if (o == null || Http.bool(o, "deleted")) throw Http.notFound();
        return o;
    }

    /** The kind under which comments and likes of a resource are counted. */
    static String counterKind(String kind) {
        return switch (kind) {
            case "match_videos" -> "videos";
            case "horizontal_live" -> "livestreams";
            default -> kind;
        };
    }

    boolean published(JsonObject o) {
        String at = Http.str(o, "published_at");
        return at == null || Store.parseIso(at) <= store.now();
    }

    static List<JsonObject> sortedDesc(List<JsonObject> items) {
        List<JsonObject> out = new ArrayList<>(items);
        out.sort(Comparator.comparingLong((JsonObject o) -> Store.parseIso(Http.str(o, "inserted_at"))).reversed());
        return out;
    }

    // ---- likes, views, comments ----

    long likeCount(String kind, long id, JsonObject stored) {
        return Http.lng(stored, "likes", 0) + likes.getOrDefault(counterKind(kind) + ":" + id, Set.of()).size();
    }

    boolean liked(String kind, long id, Store.Account viewer) {
        return viewer != null && likes.getOrDefault(counterKind(kind) + ":" + id, Set.of()).contains(viewer.id);
    }

    /** Records a like or unlike from the socket; returns the new state. */
    boolean setLike(String kind, long id, Store.Account user, boolean like) {
        Set<String> set = likes.computeIfAbsent(counterKind(kind) + ":" + id, k -> new HashSet<>());
        if (like) set.add(user.id); else set.remove(user.id);
        return like;
    }

    List<JsonObject> comments(String kind, long id) {
        List<JsonObject> out = new ArrayList<>();
        String k = counterKind(kind);
        for (JsonObject c : store.list("comments"))
            if (k.equals(Http.str(c, "resource_type")) && Http.lng(c, "resource_id", -1) == id && !Http.bool(c, "deleted")) out.add(c);
        out.sort(Comparator.comparingLong((JsonObject c) -> Store.parseIso(Http.str(c, "inserted_at")))
                .thenComparingLong(c -> Http.lng(c, "id", 0)).reversed());
        return out;
    }

    JsonObject renderComment(JsonObject c, Store.Account viewer) {
        JsonObject o = new JsonObject();
        long id = Http.lng(c, "id", 0);
        o.addProperty("id", id);
        o.addProperty("liked", liked("comments", id, viewer));
        o.addProperty("likes", likeCount("comments", id, c));
        o.add("published_at", c.get("inserted_at"));
        o.add("inserted_at", c.get("inserted_at"));
        o.addProperty("resource_id", Http.lng(c, "resource_id", 0));
        o.add("text", c.get("text"));
        o.add("type", c.get("resource_type"));
        o.add("updated_at", c.has("updated_at") ? c.get("updated_at") : c.get("inserted_at"));
        Store.Account author = store.accounts.get(Http.str(c, "user_id"));
        o.add("user", author == null ? JsonNull.INSTANCE : store.userJson(author, false));
        o.addProperty("club_comment", author != null && author.staff());
        o.addProperty("live", Http.bool(c, "live"));
        o.addProperty("special", Http.bool(c, "special"));
        o.add("image_title", c.get("image_title"));
        o.add("image_url", c.get("image_url"));
        return o;
    }

    /** Adds the counters every commentable item carries: likes, liked, views, comments_count, latest_comments, is_commented. */
    void counters(JsonObject out, String kind, long id, JsonObject stored, Store.Account viewer) {
        List<JsonObject> cs = comments(kind, id);
        out.addProperty("likes", likeCount(kind, id, stored));
        out.addProperty("liked", liked(kind, id, viewer));
        out.addProperty("views", Http.lng(stored, "views", 0) + views.getOrDefault(counterKind(kind) + ":" + id, 0L));
        out.addProperty("comments_count", cs.size());
        JsonArray latest = new JsonArray();
        for (JsonObject c : cs.subList(0, Math.min(3, cs.size()))) latest.add(renderComment(c, viewer));
        out.add("latest_comments", latest);
        out.addProperty("is_commented", viewer != null && cs.stream().anyMatch(c -> viewer.id.equals(Http.str(c, "user_id"))));
    }

    /** Premium media is only handed to gold members: the stream address is withheld otherwise. */
    void gate(JsonObject out, Store.Account viewer) {
        if (Http.bool(out, "premium") && !store.gold(viewer)) out.add("playlist_url", JsonNull.INSTANCE);
    }

    JsonObject render(JsonObject stored, String kind, Store.Account viewer) {
        JsonObject o = stored.deepCopy();
        long id = Http.lng(stored, "id", 0);
        if (!o.has("type")) o.addProperty("type", kind);
        if (!o.has("created_at")) o.add("created_at", stored.get("inserted_at"));
        if (!o.has("premium")) o.addProperty("premium", false);
        counters(o, kind, id, stored, viewer);
        Store.Account author = store.accounts.get(Http.str(stored, "user_id"));
        if (author != null) o.add("user", store.userJson(author, false));
        o.remove("user_id");
        o.remove("tags");
        gate(o, viewer);
        return o;
    }

    // ---- feed ----

    private Reply feed(Req req) {
        Set<String> types = new LinkedHashSet<>();
        Set<String> tags = new HashSet<>();
        Boolean premium = req.q("premium") == null ? null : Boolean.parseBoolean(req.q("premium"));
        for (String t : req.qs("type[]")) {
            switch (t) {
                case "all" -> { }
                case "premium" -> premium = Boolean.TRUE;
                case "tag_man" -> tags.add("man");
                case "tag_woman" -> tags.add("woman");
                default -> types.add(t);
            }
        }
        for (String t : req.qs("tags[]")) tags.add(t);
        String exclude = req.q("exclude_type");
        String linked = req.q("linked_with_match");
        long matchId = req.qLong("match_id", Long.MIN_VALUE);
        boolean byLikes = "liked".equals(req.q("order_by"));

        List<JsonObject> items = new ArrayList<>();
        List<String> kinds = new ArrayList<>(KINDS);
        kinds.add("matches");
        for (String kind : kinds) {
            for (JsonObject stored : store.list(kind, req.variant)) {
                if (kind.equals("matches") && !Http.bool(stored, "in_feed")) continue;
                if (Http.bool(stored, "deleted") || !published(stored)) continue;
                String type = Http.str(stored, "type") == null || kind.equals("matches") ? kind : Http.str(stored, "type");
                if (!types.isEmpty() && !types.contains(type) && !types.contains(kind)) continue;
                if (exclude != null && (exclude.equals(type) || exclude.equals(kind) || (exclude.equals("premium") && Http.bool(stored, "premium")))) continue;
                if (premium != null && Http.bool(stored, "premium") != premium) continue;
                if (!tags.isEmpty() && !hasTag(stored, tags)) continue;
                if (linked != null && (stored.has("match_id") && !stored.get("match_id").isJsonNull()) != Boolean.parseBoolean(linked)) continue;
                if (matchId != Long.MIN_VALUE && Http.lng(stored, "match_id", Long.MAX_VALUE) != matchId) continue;
                long id = Http.lng(stored, "id", 0);
                if (req.user != null && reportedBy.getOrDefault(kind + ":" + id, Set.of()).contains(req.user.id)) continue;
                JsonObject o = kind.equals("matches") ? Sport.renderMatch(store, this, stored, req.user) : render(stored, kind, req.user);
                o.addProperty("type", type);
                items.add(o);
            }
        }
        Comparator<JsonObject> byDate = Comparator.comparingLong(o -> Store.parseIso(Http.str(o, o.has("inserted_at") ? "inserted_at" : "kickoff_at")));
        Comparator<JsonObject> order = byLikes ? Comparator.comparingLong((JsonObject o) -> Http.lng(o, "likes", 0)).thenComparing(byDate) : byDate;
        items.sort(order.reversed());
        return Reply.ok(Http.page(items, req.qInt("page", 1), req.qInt("page_size", 20), Store.iso(store.now())));
    }

    private static boolean hasTag(JsonObject stored, Set<String> tags) {
        JsonElement t = stored.get("tags");
        if (t == null || !t.isJsonArray()) return false;
        for (JsonElement e : t.getAsJsonArray()) if (tags.contains(e.getAsString().toLowerCase(Locale.ROOT))) return true;
        return false;
    }

    private JsonObject detail(Req req, String kind) {
        long id = req.pLong("id");
        JsonObject stored = resource(kind, id, req.variant);
        if (!published(stored)) throw Http.notFound();
        views.merge(kind + ":" + id, 1L, Long::sum);
        return render(stored, kind, req.user);
    }

    // ---- comments ----

    private Reply listComments(Req req) {
        String kind = req.p("type");
        long id = req.pLong("id");
        resource(kind, id, req.variant);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : comments(kind, id)) out.add(renderComment(c, req.user));
        return Reply.ok(Http.page(out, req.qInt("page", 1), req.qInt("page_size", 20), Store.iso(store.now())));
    }

    private Reply addComment(Req req) {
        String kind = req.p("type");
        long id = req.pLong("id");
        JsonObject target = resource(kind, id, req.variant);
        requireConfirmed(req.user);
        if (Http.bool(target, "premium") && !store.gold(req.user)) throw Http.forbidden("premium content");
        String text = Http.requireStr(req.json(), "text").trim();
        if (text.length() > 2000) throw Http.bad("comment_too_long", "comment is too long");
        JsonObject c = new JsonObject();
        c.addProperty("id", store.nextId("comment"));
        c.addProperty("resource_type", counterKind(kind));
        c.addProperty("resource_id", id);
        c.addProperty("user_id", req.user.id);
        c.addProperty("text", text);
        c.addProperty("inserted_at", Store.iso(store.now()));
        store.list("comments").add(c);
        JsonObject rendered = renderComment(c, req.user);
        store.broadcaster.broadcast(channelFor(kind, id), "new_comment", rendered, req.user);
        return Reply.json(201, rendered);
    }

    private Reply deleteComment(Req req) {
        String kind = req.p("type");
        long rid = req.pLong("rid");
        long id = req.pLong("id");
        for (JsonObject c : comments(kind, rid)) {
            if (Http.lng(c, "id", -1) != id) continue;
            if (!req.user.id.equals(Http.str(c, "user_id")) && !req.user.staff()) throw Http.forbidden("not your comment");
            c.addProperty("deleted", true);
            JsonObject payload = new JsonObject();
            payload.addProperty("id", id);
            store.broadcaster.broadcast(channelFor(kind, rid), "deleted_comment", payload, null);
            return Reply.empty();
        }
        throw Http.notFound();
    }

    /** Comment events go to "<singular>-comments:<id>", e.g. "match-comments:12". */
    static String channelFor(String kind, long id) {
        String k = counterKind(kind);
        String singular = k.equals("matches") ? "match" : k.equals("stories") ? "story" : k.endsWith("s") ? k.substring(0, k.length() - 1) : k;
        return singular + "-comments:" + id;
    }

    static void requireConfirmed(Store.Account acc) {
        if (!acc.confirmed()) throw new Http.ApiError(403, "user_not_confirmed", "sign in with your phone number first");
    }

    // ---- topics and articles ----

    private Reply create(Req req, String kind) {
        requireConfirmed(req.user);
        if (kind.equals("articles") && !req.user.staff()) throw Http.forbidden("only the club writes articles");
        JsonObject b = req.json();
        JsonObject o = new JsonObject();
        o.addProperty("id", store.nextId("feed"));
        o.addProperty("type", kind);
        fill(o, b, kind);
        o.addProperty("user_id", req.user.id);
        o.addProperty("inserted_at", Store.iso(store.now()));
        store.list(kind, req.variant).add(o);
        return Reply.json(201, render(o, kind, req.user));
    }

    private Reply edit(Req req, String kind) {
        JsonObject o = owned(req, kind);
        fill(o, req.json(), kind);
        o.addProperty("updated_at", Store.iso(store.now()));
        return Reply.ok(render(o, kind, req.user));
    }

    private Reply remove(Req req, String kind) {
        owned(req, kind).addProperty("deleted", true);
        return Reply.empty();
    }

    private JsonObject owned(Req req, String kind) {
        JsonObject o = resource(kind, req.pLong("id"), req.variant);
        if (!req.user.id.equals(Http.str(o, "user_id")) && !req.user.staff()) throw Http.forbidden("not yours");
        return o;
    }

    private static void fill(JsonObject o, JsonObject b, String kind) {
        o.addProperty("title", Http.requireStr(b, "title").trim());
        o.addProperty("text", Http.requireStr(b, "text").trim());
        if (kind.equals("articles")) {
            o.addProperty("premium", Http.bool(b, "premium"));
            JsonArray images = new JsonArray();
            long n = 1;
            for (JsonElement url : b.has("images") && b.get("images").isJsonArray() ? b.getAsJsonArray("images") : new JsonArray()) {
                JsonObject img = new JsonObject();
                img.addProperty("id", n++);
                img.add("url", url);
                images.add(img);
            }
            o.add("images", images);
        }
    }

    // ---- stories ----

    private JsonObject storyById(Req req) {
        JsonObject s = store.find("stories", req.variant, req.pLong("id"));
        if (s == null || !published(s)) throw Http.notFound();
        return s;
    }

    JsonObject story(JsonObject s, Store.Account viewer) {
        JsonObject o = s.deepCopy();
        long id = Http.lng(s, "id", 0);
        long teamId = Http.lng(s, "team_id", Http.lng(store.section("club"), "team_id", 1));
        o.addProperty("team_id", teamId);
        o.addProperty("likes", likeCount("stories", id, s));
        o.addProperty("liked", liked("stories", id, viewer));
        JsonArray items = new JsonArray();
        boolean allViewed = true;
        long duration = 0;
        long views = 0;
        for (JsonObject item : Http.objects(s.get("items"))) {
            JsonObject c = card(item, teamId, viewer);
            allViewed &= Http.bool(c, "viewed");
            duration += Http.lng(c, "duration", 0);
            views += Http.lng(c, "views", 0);
            items.add(c);
        }
        o.add("items", items);
        o.addProperty("viewed", viewer != null && allViewed);
        o.addProperty("duration", duration);
        o.addProperty("views", views);
        o.addProperty("is_commented", false);
        if (!o.has("status")) o.addProperty("status", "ready");
        if (!o.has("storage_id")) o.addProperty("storage_id", id);
        Store.Account author = store.accounts.get(Http.str(s, "user_id"));
        o.add("user", author == null ? JsonNull.INSTANCE : store.userJson(author, false));
        o.remove("user_id");
        return o;
    }

    JsonObject card(JsonObject item, long teamId, Store.Account viewer) {
        JsonObject c = item.deepCopy();
        long id = Http.lng(item, "id", 0);
        counters(c, "cards", id, item, viewer);
        c.addProperty("viewed", viewer != null && viewedBy.getOrDefault("cards:" + id, Set.of()).contains(viewer.id));
        c.addProperty("team_id", teamId);
        if (!c.has("type")) c.addProperty("type", "items");
        if (!c.has("orientation")) c.addProperty("orientation", "portrait");
        if (!c.has("premium")) c.addProperty("premium", false);
        if (!c.has("live")) c.addProperty("live", false);
        if (!c.has("status")) c.addProperty("status", "ready");
        if (!c.has("created_at")) c.add("created_at", item.get("inserted_at"));
        if (!c.has("topic") || c.get("topic").isJsonNull()) c.addProperty("topic", channelFor("cards", id));
        gate(c, viewer);
        return c;
    }
}
