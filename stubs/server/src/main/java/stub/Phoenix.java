// Stand-in backend for the app's API: the Phoenix channels socket (heartbeat, join/leave, replies, the
// likes channel and broadcasts to match-comments and polls). Speaks the v1 object form
// {"topic","event","payload","ref"} and the v2 array form [join_ref, ref, topic, event, payload], answering
// each client in the form it used.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Reads each socket text frame as either a five-element array or an object, and records on the
 * connection which form it used and whether it sent join_ref. It then handles heartbeat, join and
 * leave, or passes an event on a joined "likes:" topic to the like query and toggle code, which
 * runs under the store lock. Replies and broadcasts are framed back in each client's own form. A
 * broadcast goes to every client joined to the topic, leaving out clients whose account is the
 * excluded one.
 */
final class Phoenix implements Store.Broadcaster {
    /** One socket connection; send must not block for long. */
    interface Conn { void send(String text); }

    static final class Client {
        final Conn conn;
        final Store.Account user;
        volatile boolean arrayForm;
        /** whether the client's object-form messages carry join_ref (then replies carry it too) */
        volatile boolean sendsJoinRef;
        /** topic to join_ref */
        final Map<String, String> joined = new ConcurrentHashMap<>();
        Client(Conn conn, Store.Account user) { this.conn = conn; this.user = user; }
    }

    private final Store store;
    private final Feed feed;
    final Map<Conn, Client> clients = new ConcurrentHashMap<>();

    Phoenix(Store store, Feed feed) {
        this.store = store;
        this.feed = feed;
    }

    /** Registers a connection; a token that does not verify leaves the connection anonymous. */
    Client open(Conn conn, String token) {
        Store.Account user = null;
        if (token != null && !token.isBlank()) {
            synchronized (store) {
                try { user = store.accountFor(token, "access"); } catch (Http.ApiError ignored) { }
            }
        }
        Client c = new Client(conn, user);
        clients.put(conn, c);
        return c;
    }

    void close(Conn conn) { clients.remove(conn); }

    void onText(Client c, String text) {
        String topic;
        String event;
        JsonElement payload;
        String ref;
        String joinRef;
        try {
            JsonElement msg = JsonParser.parseString(text);
            if (msg.isJsonArray()) {
                JsonArray a = msg.getAsJsonArray();
                c.arrayForm = true;
                joinRef = a.get(0).isJsonNull() ? null : a.get(0).getAsString();
                ref = a.get(1).isJsonNull() ? null : a.get(1).getAsString();
                topic = a.get(2).getAsString();
                event = a.get(3).getAsString();
                payload = a.size() > 4 ? a.get(4) : new JsonObject();
            } else {
                JsonObject o = msg.getAsJsonObject();
                topic = Http.str(o, "topic");
                event = Http.str(o, "event");
                payload = o.has("payload") ? o.get("payload") : new JsonObject();
                ref = Http.str(o, "ref");
                joinRef = Http.str(o, "join_ref");
                c.sendsJoinRef = o.has("join_ref");
            }
        } catch (RuntimeException e) {
            return;
        }
        if (topic == null || event == null) return;
        switch (event) {
            // The heartbeat is answered on whatever topic it arrives on. Phoenix itself treats
            // heartbeat specially only on the "phoenix" topic and handles it elsewhere as an
            // ordinary channel event.
            case "heartbeat" -> reply(c, topic, ref, joinRef, "ok", new JsonObject());
            // A second join for a topic that is already joined only replaces the stored join_ref
            // here, whereas Phoenix closes the existing channel before joining again.
            case "phx_join" -> join(c, topic, ref, joinRef == null ? ref : joinRef);
            case "phx_leave" -> {
                // A leave for a topic that was never joined still gets an "ok" reply here, with a
                // null join_ref. Phoenix answers such a message with an "unmatched topic" error.
                String jr = c.joined.remove(topic);
                reply(c, topic, ref, jr, "ok", new JsonObject());
            }
            default -> {
                if (!c.joined.containsKey(topic)) {
                    reply(c, topic, ref, joinRef, "error", reason("unmatched topic"));
                    return;
                }
                if (topic.startsWith("likes:")) likes(c, topic, event, payload, ref);
                else reply(c, topic, ref, c.joined.get(topic), "error", reason("unknown event " + event));
            }
        }
    }

    private static JsonObject reason(String why) {
        JsonObject o = new JsonObject();
        o.addProperty("reason", why);
        return o;
    }

    private Store.Account likesOwner(Client c, String topic) {
        String uid = topic.substring("likes:".length());
        synchronized (store) {
            Store.Account acc = store.accounts.get(uid);
            if (acc == null || (c.user != null && c.user != acc)) return null;
            return acc;
        }
    }

    private void join(Client c, String topic, String ref, String joinRef) {
        if (topic.startsWith("likes:") && likesOwner(c, topic) == null) {
            reply(c, topic, ref, joinRef, "error", reason("unauthorized"));
            return;
        }
        c.joined.put(topic, joinRef == null ? "" : joinRef);
        reply(c, topic, ref, joinRef, "ok", new JsonObject());
    }

    /** "likes" asks the state, "like"/"unlike" change it; content that does not exist answers code 404. */
    private void likes(Client c, String topic, String event, JsonElement payload, String ref) {
        Store.Account user = likesOwner(c, topic);
        JsonObject p = payload.isJsonObject() ? payload.getAsJsonObject() : new JsonObject();
        String type = Http.str(p, "type");
        long id = Http.lng(p, "id", Long.MIN_VALUE);
        String joinRef = c.joined.get(topic);
        JsonObject response = new JsonObject();
        int errorCode = 0;
        synchronized (store) {
            if (user == null || type == null || id == Long.MIN_VALUE || !exists(type, id)) errorCode = 404;
            else if (event.equals("likes")) response.addProperty("liked", feed.liked(type, id, user));
            else if (event.equals("like") || event.equals("unlike")) {
                boolean want = event.equals("like");
                if (feed.liked(type, id, user) == want) errorCode = 400;
                else {
                    feed.setLike(type, id, user, want);
                    response.addProperty("status", "success");
                }
            } else errorCode = 400;
        }
        if (errorCode != 0) {
            JsonObject errors = new JsonObject();
            errors.addProperty("code", errorCode);
            JsonObject r = new JsonObject();
            r.add("errors", errors);
            reply(c, topic, ref, joinRef, "error", r);
        } else {
            reply(c, topic, ref, joinRef, "ok", response);
        }
    }

    private boolean exists(String type, long id) {
        if (type.equals("comments")) {
            for (JsonObject c : store.list("comments")) if (Http.lng(c, "id", -1) == id && !Http.bool(c, "deleted")) return true;
            return false;
        }
        if (type.equals("stories")) return store.find("stories", "", id) != null;
        try {
            feed.resource(type, id, "");
            return true;
        } catch (Http.ApiError e) {
            return false;
        }
    }

    private void reply(Client c, String topic, String ref, String joinRef, String status, JsonObject response) {
        JsonObject payload = new JsonObject();
        payload.addProperty("status", status);
        payload.add("response", response);
        c.conn.send(frame(c.arrayForm, c.arrayForm || c.sendsJoinRef ? joinRef : null, ref, topic, "phx_reply", payload));
    }

    static String frame(boolean arrayForm, String joinRef, String ref, String topic, String event, JsonElement payload) {
        if (arrayForm) {
            JsonArray a = new JsonArray();
            a.add(joinRef == null ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(joinRef));
            a.add(ref == null ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(ref));
            a.add(topic);
            a.add(event);
            a.add(payload);
            return Http.GSON.toJson(a);
        }
        JsonObject o = new JsonObject();
        o.addProperty("topic", topic);
        o.addProperty("event", event);
        o.add("payload", payload);
        o.addProperty("ref", ref);
        if (joinRef != null) o.addProperty("join_ref", joinRef);
        return Http.GSON.toJson(o);
    }

    @Override
    public void broadcast(String topic, String event, JsonElement payload, Store.Account except) {
        List<Client> targets = new ArrayList<>();
        for (Client c : clients.values()) if (c.joined.containsKey(topic) && (except == null || c.user != except)) targets.add(c);
        for (Client c : targets) c.conn.send(frame(c.arrayForm, c.arrayForm || c.sendsJoinRef ? c.joined.get(topic) : null, null, topic, event, payload));
    }
}
