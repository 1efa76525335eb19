// Stand-in backend for the app's API: users and sessions (guest registration, phone sign-in with a one-time
// code, token refresh, device-key challenge), profile updates, e-mail confirmation, push registration.
package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import stub.Http.ApiError;
import stub.Http.Auth;
import stub.Http.Reply;
import stub.Http.Req;

final class Accounts {
    private static final long OTP_TTL_MS = 5 * 60_000;
    private static final Set<String> GENDERS = Set.of("male", "female", "non_binary", "hidden");
    private static final Set<String> EDITABLE = Set.of("first_name", "last_name", "email", "phone_number", "birthday", "birthday_match",
            "first_season", "gender", "street_address", "city", "postcode", "country", "matches_quantity", "jerseys_quantity",
            "is_last_jersey_owner", "is_player", "favorite_player_id", "allow_club_updates", "jersey_size", "t_shirt_size");

    private final Store store;
    private final Map<String, Otp> otps = new HashMap<>();
    private final Map<String, JsonObject> deviceKeys = new HashMap<>();
    private final Map<String, String> challenges = new HashMap<>();
    private final Map<String, String> emailTokens = new HashMap<>();
    private boolean presetClaimed;

    private static final class Otp {
        final String code;
        final long expires;
        int attempts;
        Otp(String code, long expires) { this.code = code; this.expires = expires; }
    }

    Accounts(Store store) { this.store = store; }

    void routes(Http.Router r) {
        r.on("POST", "user/me", Auth.NONE, this::register);
        r.on("GET", "user/me", Auth.REQUIRED, req -> Reply.ok(store.userJson(req.user, true)));
        r.on("PATCH", "user/{id}", Auth.REQUIRED, this::update);
        r.on("DELETE", "user/session", Auth.REQUIRED, req -> {
            req.user.sessions.remove(req.sid);
            return Reply.empty();
        });
        r.on("POST", "user/session/refresh", Auth.NONE, this::refresh);
        r.on("POST", "user/session", Auth.NONE, req -> {
            JsonObject b = req.json();
            Http.requireStr(b, "device_id");
            sendOtp(Http.requireStr(b, "phone_number"));
            return Reply.empty();
        });
        r.on("POST", "user/session/confirm", Auth.NONE, this::confirmPhone);
        r.on("POST", "user/auth/key", Auth.REQUIRED, this::saveKey);
        r.on("GET", "user/auth/challenge", Auth.OPTIONAL, this::challenge);
        r.on("POST", "user/auth/challenge", Auth.NONE, this::verifyChallenge);
        r.on("POST", "user/me/send_email_confirmation", Auth.REQUIRED, this::sendEmailConfirmation);
        r.on("GET", "user/confirm_email", Auth.NONE, this::confirmEmail);
        r.on("GET", "user/{id}/get_ab_identifier", Auth.REQUIRED, req -> {
            JsonObject o = new JsonObject();
            o.addProperty("ab_identifier", abIdentifier(req.p("id")));
            return Reply.ok(o);
        });
        r.on("GET", "admin-pass", Auth.REQUIRED, this::adminPass);
        r.on("POST", "push/subscribe", Auth.REQUIRED, req -> {
            req.user.pushTokens.add(Http.requireStr(req.json(), "device_token"));
            return Reply.empty();
        });
        r.on("POST", "push/mute", Auth.REQUIRED, this::mute);
    }

    // ---- registration and sessions ----

    private Reply register(Req req) {
        JsonObject b = req.json();
        String device = Http.requireStr(b, "device_id");
        Store.Account acc = null;
        if (!presetClaimed && store.presetAccount() != null) {
            acc = store.presetAccount();
            presetClaimed = true;
            store.deviceOwner.put(device, acc.id);
        } else if (store.deviceOwner.containsKey(device)) {
            acc = store.accounts.get(store.deviceOwner.get(device));
        }
        if (acc == null) {
            acc = store.newAccount(device);
            for (String k : new String[]{"birthday", "birthday_match", "jerseys_quantity", "first_name", "last_name", "gender", "first_season"})
                if (b.has(k) && !b.get(k).isJsonNull()) acc.p.add(k, b.get(k));
        }
        JsonObject tokens = store.openSession(acc);
        JsonObject user = store.userJson(acc, true);
        user.add("tokens", tokens);
        JsonObject out = new JsonObject();
        out.add("data", user);
        out.add("tokens", tokens);
        return Reply.json(201, out);
    }

    private Reply refresh(Req req) {
        String token = Http.requireStr(req.json(), "refresh_token");
        Store.Account acc = store.accountFor(token, "refresh", req);
        return Reply.ok(authToken(acc, req.sid));
    }

    /** A new access token and refresh token for an existing session id (or a new session). */
    JsonObject authToken(Store.Account acc, String sid) {
        if (sid == null) {
            sid = UUID.randomUUID().toString();
            acc.sessions.add(sid);
        }
        JsonObject o = new JsonObject();
        o.addProperty("token", store.jwt.issue(acc.id, "access", store.accessTtl, sid));
        o.addProperty("refresh_token", store.jwt.issue(acc.id, "refresh", store.refreshTtl, sid));
        return o;
    }

    /** Sends (prints) a 4-digit code for the number; the SMS stand-in. */
    void sendOtp(String phone) {
        String normal = Store.normalPhone(phone);
        if (!normal.matches("\\+?\\d{8,15}")) throw Http.bad("invalid_phone_number", "phone number is not valid");
        String code = store.code(4);
        otps.put(normal, new Otp(code, store.now() + OTP_TTL_MS));
        store.outbox.accept("SMS " + normal + " " + code);
    }

    /** Checks a code for the number; each code is good for one use and five tries. */
    void verifyOtp(String phone, String code) {
        String normal = Store.normalPhone(phone);
        Otp otp = otps.get(normal);
        if (otp == null || otp.expires < store.now()) throw Http.bad("invalid_confirmation_token", "code expired, request a new one");
        if (++otp.attempts > 5) {
            otps.remove(normal);
            throw Http.bad("too_many_attempts", "too many attempts, request a new code");
        }
        if (code == null || !otp.code.equals(code.trim())) throw Http.bad("invalid_code", "wrong code");
        otps.remove(normal);
    }

    /** The account a verified phone signs into: its owner, else the device's own account, else a new one. */
    Store.Account accountForPhone(String phone, String deviceId) {
        Store.Account acc = store.byPhone(phone);
        if (acc == null && deviceId != null && store.deviceOwner.containsKey(deviceId)) {
            Store.Account own = store.accounts.get(store.deviceOwner.get(deviceId));
            if (own != null && own.phone() == null) acc = own;
        }
        if (acc == null) acc = store.newAccount(deviceId);
        if (acc.phone() == null) acc.p.addProperty("phone_number", Store.normalPhone(phone));
        if (deviceId != null) store.deviceOwner.put(deviceId, acc.id);
        return acc;
    }

    private Reply confirmPhone(Req req) {
        JsonObject b = req.json();
        String phone = Http.requireStr(b, "phone_number");
        verifyOtp(phone, Http.requireStr(b, "confirmation_token"));
        Store.Account acc = accountForPhone(phone, Http.str(b, "device_id"));
        return Reply.ok(authToken(acc, null));
    }

    // ---- profile ----

    private Reply update(Req req) {
        Store.Account acc = req.user;
        if (!acc.id.equals(req.p("id")) && !"me".equals(req.p("id"))) throw Http.forbidden("not your profile");
        JsonObject b = req.json();
        for (Map.Entry<String, JsonElement> e : b.entrySet()) {
            if (!EDITABLE.contains(e.getKey()) || e.getValue().isJsonNull()) continue;
            String k = e.getKey();
            if (k.equals("email")) {
                String email = e.getValue().getAsString().trim();
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw Http.bad("invalid_email", "e-mail is not valid");
                boolean changed = !email.equalsIgnoreCase(String.valueOf(Http.str(acc.p, "email")));
                if (changed) acc.p.add("email_confirmed_at", JsonNull.INSTANCE);
                acc.p.addProperty("email", email);
                if (changed) mailConfirmationLink(acc, req.baseUrl);
                continue;
            }
            if (k.equals("gender") && !GENDERS.contains(e.getValue().getAsString())) throw Http.bad("invalid_gender", "unknown gender");
            if (k.equals("phone_number")) {
                Store.Account other = store.byPhone(e.getValue().getAsString());
                if (other != null && other != acc) throw Http.bad("phone_number_taken", "phone number belongs to another user");
            }
            acc.p.add(k, e.getValue());
        }
        if (b.has("favorite_player_id") && !b.get("favorite_player_id").isJsonNull()) {
            JsonObject player = store.find("players", "", parseLong(b.get("favorite_player_id").getAsString()));
            if (player != null) {
                acc.p.add("favorite_player_lineup_shirt_number", player.get("lineup_shirt_number"));
                acc.p.add("favorite_player_image_url", player.get("photo_thumbnail_url"));
            }
        }
        acc.p.addProperty("updated_at", Store.iso(store.now()));
        return Reply.ok(store.userJson(acc, true));
    }

    private static long parseLong(String s) {
        try { return Long.parseLong(s.trim()); } catch (RuntimeException e) { return Long.MIN_VALUE; }
    }

    private Reply sendEmailConfirmation(Req req) {
        if (Http.str(req.user.p, "email") == null) throw Http.bad("missing_email", "no e-mail on the profile");
        mailConfirmationLink(req.user, req.baseUrl);
        return Reply.empty();
    }

    /** Mails (prints) the link that confirms the account's e-mail address; sent on request and when the address changes. */
    private void mailConfirmationLink(Store.Account acc, String baseUrl) {
        String token = UUID.randomUUID().toString();
        emailTokens.put(token, acc.id);
        store.outbox.accept("EMAIL " + Http.str(acc.p, "email") + " " + baseUrl + "user/confirm_email?token=" + token);
    }

    private Reply confirmEmail(Req req) {
        String id = emailTokens.remove(String.valueOf(req.q("token")));
        Store.Account acc = id == null ? null : store.accounts.get(id);
        if (acc == null) throw Http.notFound();
        acc.p.addProperty("email_confirmed_at", Store.iso(store.now()));
        return Reply.html("<html><body><p>E-mail confirmed.</p></body></html>");
    }

    static String abIdentifier(String userId) { return (userId.hashCode() & 1) == 0 ? "A" : "B"; }

    private Reply adminPass(Req req) {
        if (!req.user.staff()) throw Http.forbidden("admin pass is for club staff");
        JsonObject o = new JsonObject();
        String path = Http.str(store.section("club"), "admin_path");
        o.addProperty("admin_path", path == null ? "admin" : path);
        o.addProperty("pass_code", store.code(6));
        o.addProperty("seconds_valid_for", 120);
        return Reply.ok(o);
    }

    private Reply mute(Req req) {
        JsonObject b = req.json();
        if (!b.has("mute")) throw Http.bad("missing_field", "mute is required");
        boolean mute = b.get("mute").getAsBoolean();
        String channel = Http.str(b, "channel");
        Store.Account acc = req.user;
        if (channel != null) {
            if (mute) acc.mutedChannels.add(channel); else acc.mutedChannels.remove(channel);
        } else {
            acc.muted = mute;
            long minutes = Http.lng(b, "minutes", -1);
            acc.mutedUntilMillis = mute && minutes > 0 ? store.now() + minutes * 60_000 : -1;
            if (Http.bool(b, "system_mute") && !mute) acc.mutedChannels.clear();
        }
        return Reply.empty();
    }

    // ---- device-key sign-in ----

    private Reply saveKey(Req req) {
        JsonObject b = req.json();
        String hash = Http.requireStr(b, "hash");
        String key = Http.requireStr(b, "key");
        if (publicKey(key) == null) throw Http.bad("invalid_key", "key is not an X.509 EC or RSA public key");
        String salt = Base64.getEncoder().encodeToString(sha256(UUID.randomUUID().toString()));
        JsonObject entry = new JsonObject();
        entry.addProperty("user_id", req.user.id);
        entry.addProperty("key", key);
        entry.addProperty("salt", salt);
        deviceKeys.put(hash, entry);
        JsonObject o = new JsonObject();
        o.addProperty("salt", salt);
        return Reply.ok(o);
    }

    private Reply challenge(Req req) {
        String device = req.q("device_id");
        if (device == null || device.isBlank()) throw Http.bad("missing_field", "device_id is required");
        String challenge = Base64.getEncoder().encodeToString(sha256(UUID.randomUUID() + device));
        String token = store.jwt.issue(device, "challenge", 4 * 60);
        challenges.put(token, challenge);
        JsonObject o = new JsonObject();
        o.addProperty("challenge", challenge);
        o.addProperty("token", token);
        return Reply.ok(o);
    }

    private Reply verifyChallenge(Req req) {
        String token = Store.bearer(req.header("Authorization"));
        String challenge = token == null ? null : challenges.get(token);
        try {
            store.jwt.verify(token, "challenge");
        } catch (Jwt.Invalid e) {
            throw new ApiError(401, e.expired ? "token_expired" : "invalid_token", e.getMessage());
        }
        if (challenge == null) throw new ApiError(401, "invalid_token", "unknown challenge");
        JsonObject b = req.json();
        JsonObject entry = deviceKeys.get(Http.requireStr(b, "hash"));
        if (entry == null) throw new ApiError(401, "unknown_key", "no key registered for this hash");
        byte[] sig;
        try { sig = Base64.getDecoder().decode(Http.requireStr(b, "challenge").trim()); } catch (IllegalArgumentException e) { throw Http.bad("invalid_signature", "signature is not Base64"); }
        PublicKey key = publicKey(Http.str(entry, "key"));
        // The device signs the challenge followed by the salt it was given when its key was saved.
        if (!verifies(key, sig, (challenge + Http.str(entry, "salt")).getBytes(StandardCharsets.UTF_8)))
            throw new ApiError(401, "invalid_signature", "challenge signature does not verify");
        challenges.remove(token);
        Store.Account acc = store.accounts.get(Http.str(entry, "user_id"));
        if (acc == null) throw new ApiError(401, "unknown_key", "user is gone");
        return Reply.ok(authToken(acc, null));
    }

    private static PublicKey publicKey(String base64) {
        byte[] der;
        try { der = Base64.getDecoder().decode(base64.replaceAll("\\s", "")); } catch (IllegalArgumentException e) { return null; }
        for (String alg : new String[]{"EC", "RSA"}) {
            try { return KeyFactory.getInstance(alg).generatePublic(new X509EncodedKeySpec(der)); } catch (Exception ignored) { }
        }
        return null;
    }

    private static boolean verifies(PublicKey key, byte[] sig, byte[] data) {
        try {
            Signature s = Signature.getInstance(key.getAlgorithm().equals("EC") ? "SHA256withECDSA" : "SHA256withRSA");
            s.initVerify(key);
            s.update(data);
            return s.verify(sig);
        } catch (Exception e) {
            return false;
        }
    }

    static byte[] sha256(String s) {
        try { return MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)); } catch (Exception e) { throw new IllegalStateException(e); }
    }
}
