// Stand-in for the Branch link service the app's Branch SDK calls (Branch.setAPIUrl points it at "branch/"
// here, over HTTPS): the SDK's session start (v1/install, v1/open; opened from one of its short links, the session's
// data is that link's, with +clicked_branch_link true), the signed-in user's identity (v1/profile),
// logged events (v2/event/...) and short links made from the data the app sends (v1/url), which the link
// service's read call (GET v1/url?url=) gives back. The SDK fails every queued call when one call fails, so
// each call it sends before a link is answered.
package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import stub.Http.ApiError;
import stub.Http.Auth;
import stub.Http.Reply;
import stub.Http.Req;

final class BranchLinks {
    private static final String CODE_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private final SecureRandom random = new SecureRandom();
    /** Identities the session calls gave out. */
    final Set<String> identities = new HashSet<>();
    /** The app's own user id set on each identity (v1/profile). */
    final Map<String, String> developerIds = new HashMap<>();
    /** Short links by their code: what the app sent for each. */
    final Map<String, JsonObject> links = new HashMap<>();
    /** Logged events: each with its name and identity. */
    final java.util.List<JsonObject> events = new java.util.ArrayList<>();

    void routes(Http.Router r) {
        r.on("POST", "branch/v1/install", Auth.NONE, req -> session(req, true));
        r.on("POST", "branch/v1/open", Auth.NONE, req -> session(req, false));
        r.on("POST", "branch/v1/profile", Auth.NONE, this::identify);
        r.on("POST", "branch/v2/event/{kind}", Auth.NONE, this::logEvent);
        r.on("POST", "branch/v1/url", Auth.NONE, this::createLink);
        r.on("GET", "branch/v1/url", Auth.NONE, this::readLink);
    }

    private static JsonObject body(Req req) {
        JsonObject o;
        try {
            o = JsonParser.parseString(req.body).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(400, "bad_request", "the body is not a JSON object");
        }
        String key = Http.str(o, "branch_key");
        if (key == null || !key.startsWith("key_")) throw new ApiError(400, "bad_request", "invalid branch_key");
        return o;
    }

    /** A session for the device: its identity (kept from the request when it has one) and a new session id. */
    private Reply session(Req req, boolean install) {
        JsonObject in = body(req);
        String identity = Http.str(in, "identity_id");
        if (identity == null || !identities.contains(identity)) identity = String.valueOf(Math.abs(random.nextLong()));
        identities.add(identity);
        String fingerprint = Http.str(in, "device_fingerprint_id");
        String clicked = clickedLink(req, in);
        JsonObject data = clicked != null && links.get(clicked).get("data").isJsonObject()
            ? links.get(clicked).getAsJsonObject("data").deepCopy() : new JsonObject();
        data.addProperty("+clicked_branch_link", clicked != null);
        if (clicked != null) data.addProperty("~referring_link", linkBase(req) + clicked);
        data.addProperty("+is_first_session", install);
        JsonObject o = new JsonObject();
        o.addProperty("session_id", UUID.randomUUID().toString());
        o.addProperty("identity_id", identity);
        o.addProperty("device_fingerprint_id", fingerprint != null ? fingerprint : String.valueOf(Math.abs(random.nextLong())));
        o.addProperty("link", linkBase(req) + "?%24identity_id=" + identity);
        o.addProperty("data", data.toString());
        return Reply.ok(o);
    }

    /**
     * The code of the short link this session was opened from, when this service made it: the link the app was opened
     * with (android_app_link_url, an https link) or its click id (link_identifier); else null.
     */
    private String clickedLink(Req req, JsonObject in) {
        String url = Http.str(in, "android_app_link_url");
        String code = url != null && url.startsWith(linkBase(req)) ? url.substring(linkBase(req).length()).replaceFirst("[?#].*", "")
            : Http.str(in, "link_identifier");
        return code != null && links.containsKey(code) ? code : null;
    }

    private String knownIdentity(JsonObject in) {
        String identity = Http.str(in, "identity_id");
        if (identity == null || !identities.contains(identity)) throw new ApiError(400, "bad_request", "unknown identity_id; start a session first");
        return identity;
    }

    /** Sets the app's user id on the session's identity. */
    private Reply identify(Req req) {
        JsonObject in = body(req);
        String identity = knownIdentity(in);
        String user = Http.str(in, "identity");
        if (user == null || user.isEmpty()) throw new ApiError(400, "bad_request", "identity is required");
        developerIds.put(identity, user);
        JsonObject o = new JsonObject();
        o.addProperty("identity_id", identity);
        o.addProperty("identity", user);
        o.addProperty("link", linkBase(req) + "?%24identity_id=" + identity);
        return Reply.ok(o);
    }

    /** Keeps a standard or custom event (v2 calls carry the device in user_data). */
    private Reply logEvent(Req req) {
        JsonObject in = body(req);
        String name = Http.str(in, "name");
        if (name == null || name.isEmpty()) throw new ApiError(400, "bad_request", "name is required");
        JsonObject event = new JsonObject();
        event.addProperty("kind", req.p("kind"));
        event.addProperty("name", name);
        if (in.has("user_data")) event.add("user_data", in.get("user_data"));
        events.add(event);
        return Reply.ok(new JsonObject());
    }

    /** A short link for the request's data under a new code (or its alias); the same data with the same alias gives the same link. */
    private Reply createLink(Req req) {
        JsonObject in = body(req);
        knownIdentity(in);
        JsonObject link = new JsonObject();
        for (String k : new String[]{"alias", "channel", "feature", "stage", "campaign", "tags", "type", "duration"})
            if (in.has(k)) link.add(k, in.get(k));
        JsonElement data = in.get("data");
        link.add("data", data != null && data.isJsonPrimitive() ? JsonParser.parseString(data.getAsString()) : data);
        String code = Http.str(in, "alias");
        if (code != null && !code.isEmpty()) {
            JsonObject taken = links.get(code);
            if (taken != null && !taken.equals(link)) throw new ApiError(409, "conflict", "the alias is taken");
        } else {
            StringBuilder b = new StringBuilder();
            do {
                b.setLength(0);
                for (int i = 0; i < 11; i++) b.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
            } while (links.containsKey(b.toString()));
            code = b.toString();
        }
        links.put(code, link);
        JsonObject o = new JsonObject();
        o.addProperty("url", linkBase(req) + code);
        return Reply.ok(o);
    }

    /** What a short link was made from. */
    private Reply readLink(Req req) {
        String url = req.q("url");
        if (url == null || !url.startsWith(linkBase(req))) throw Http.notFound();
        JsonObject link = links.get(url.substring(linkBase(req).length()));
        if (link == null) throw Http.notFound();
        JsonObject o = link.deepCopy();
        o.addProperty("url", url);
        return Reply.ok(o);
    }

    /** Links live on this server's HTTPS side, under branch/l/. */
    private static String linkBase(Req req) {
        return req.baseUrl.replaceFirst("^http:", "https:") + "branch/l/";
    }
}
