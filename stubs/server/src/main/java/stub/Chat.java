// Stand-in backend for the app's API: the registration chat (chats/*). Each answer is checked and written to
// the user's profile; the phone step sends a one-time code and the code step verifies it; finishing the
// script confirms the user and hands out fresh session tokens.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import stub.Http.Auth;
import stub.Http.Reply;
import stub.Http.Req;

final class Chat {
    private final Store store;
    private final Accounts accounts;
    final Map<String, State> states = new HashMap<>();

    static final class State {
        int index;
        final List<JsonObject> history = new ArrayList<>();
        String phone;
        JsonObject tokens;
    }

    Chat(Store store, Accounts accounts) {
        this.store = store;
        this.accounts = accounts;
    }

    void routes(Http.Router r) {
        r.on("GET", "chats/active_step", Auth.REQUIRED, req -> Reply.ok(wrap(active(req.user, state(req.user)))));
        r.on("GET", "chats/history", Auth.REQUIRED, req -> {
            List<JsonObject> h = state(req.user).history;
            return Reply.ok(Http.page(h, 1, Math.max(1, h.size()), Store.iso(store.now())));
        });
        r.on("POST", "chats/steps/{step_id}", Auth.REQUIRED, this::answer);
        r.on("PUT", "chats/steps/back", Auth.REQUIRED, req -> {
            State s = state(req.user);
            while (s.index > 0) {
                s.index--;
                if (!s.history.isEmpty()) s.history.remove(s.history.size() - 1);
                if (interactive(steps().get(s.index))) break;
            }
            return Reply.ok(wrap(active(req.user, s)));
        });
    }

    private List<JsonObject> steps() { return Http.objects(store.section("chat").get("steps")); }

    private static boolean interactive(JsonObject step) { return !Http.objects(step.get("answer_options")).isEmpty() || Http.str(step, "field") != null; }

    private State state(Store.Account u) { return states.computeIfAbsent(u.id, k -> new State()); }

    private static JsonObject wrap(JsonObject o) {
        JsonObject w = new JsonObject();
        w.add("data", o);
        return w;
    }

    private JsonObject render(JsonObject step, JsonObject selected) {
        JsonObject o = new JsonObject();
        o.add("actor", store.section("chat").has("actor") ? store.section("chat").get("actor") : JsonNull.INSTANCE);
        o.add("image_url", step.has("image_url") ? step.get("image_url") : JsonNull.INSTANCE);
        o.add("message", step.get("message"));
        o.addProperty("sent_at", store.now());
        o.add("selected_answer", selected == null ? JsonNull.INSTANCE : selected);
        JsonArray options = step.has("answer_options") ? step.getAsJsonArray("answer_options").deepCopy() : new JsonArray();
        if ("favorite_player_id".equals(Http.str(step, "field"))) {
            // The player picker lists the squad as the option's choices.
            JsonArray choices = new JsonArray();
            for (JsonObject p : store.list("players")) {
                JsonObject c = new JsonObject();
                c.addProperty("id", String.valueOf(Http.lng(p, "id", 0)));
                c.addProperty("name", (Http.str(p, "first_name") + " " + Http.str(p, "last_name")).trim());
                c.add("photo_url", p.get("photo_thumbnail_url"));
                c.addProperty("lineup_shirt_number", Http.lng(p, "lineup_shirt_number", 0));
                choices.add(c);
            }
            for (JsonElement opt : options) opt.getAsJsonObject().add("choices", choices);
        }
        o.add("answer_options", options);
        o.add("id", step.get("id"));
        return o;
    }

    /** The next interactive step, with the bot's non-interactive messages before it (which pass on their own). */
    private JsonObject active(Store.Account u, State s) {
        List<JsonObject> steps = steps();
        JsonArray passing = new JsonArray();
        while (s.index < steps.size() && !interactive(steps.get(s.index))) {
            JsonObject m = render(steps.get(s.index), null);
            passing.add(m);
            s.history.add(m);
            s.index++;
        }
        JsonObject o = new JsonObject();
        o.add("noninteractive_steps", passing);
        o.add("interactive_step", s.index < steps.size() ? render(steps.get(s.index), null) : JsonNull.INSTANCE);
        o.add("tokens", s.tokens == null ? JsonNull.INSTANCE : s.tokens);
        o.addProperty("step_number", Math.min(s.index + 1, steps.size()));
        o.addProperty("total_step_count", steps.size());
        return o;
    }

    private Reply answer(Req req) {
        State s = state(req.user);
        List<JsonObject> steps = steps();
        active(req.user, s);
        if (s.index >= steps.size()) throw Http.bad("no_more_steps", "no more steps");
        JsonObject step = steps.get(s.index);
        if (!String.valueOf(Http.str(step, "id")).equals(req.p("step_id"))) throw Http.bad("wrong_step", "answer the current step " + Http.str(step, "id"));
        JsonObject b = req.json();
        String answerId = Http.requireStr(b, "answer_id");
        JsonObject option = null;
        for (JsonObject opt : Http.objects(step.get("answer_options"))) if (answerId.equals(Http.str(opt, "id"))) option = opt;
        if (option == null && !Http.objects(step.get("answer_options")).isEmpty()) throw Http.bad("invalid_answer", "not one of the options");
        String value = Http.str(b, "value");
        if (value == null && option != null) value = Http.str(option, "value");
        String type = option == null ? "free_text" : String.valueOf(Http.str(option, "type"));
        Store.Account acc = req.user;
        String field = Http.str(step, "field");
        if (Http.bool(step, "must_accept") && !type.equals("positive")) throw Http.bad("must_accept", "this step has to be accepted");
        if (field != null) acc = apply(req, s, acc, field, value);
        JsonObject selected = new JsonObject();
        selected.addProperty("id", answerId);
        selected.addProperty("free_text", value != null ? value : option == null ? null : Http.str(option, "free_text"));
        selected.addProperty("type", type);
        selected.add("image_url", option != null && option.has("image_url") ? option.get("image_url") : JsonNull.INSTANCE);
        selected.addProperty("created_at", Store.iso(store.now()));
        selected.addProperty("value", value);
        s.history.add(render(step, selected));
        s.index++;
        if (acc != req.user) {
            // The phone belongs to an existing user: that user is signed in and the script ends here.
            s.index = steps.size();
            s.tokens = onboardingTokens(acc);
        }
        JsonObject out = active(acc, s);
        if (s.index >= steps.size() && s.tokens == null) {
            req.user.p.addProperty("status", "confirmed");
            s.tokens = onboardingTokens(req.user);
            out.add("tokens", s.tokens);
        }
        return Reply.ok(wrap(out));
    }

    private JsonObject onboardingTokens(Store.Account acc) {
        JsonObject t = accounts.authToken(acc, null);
        JsonObject o = new JsonObject();
        o.add("token", t.get("token"));
        o.add("refresh_token", t.get("refresh_token"));
        return o;
    }

    /** Writes one answer to the profile; returns the account the chat continues with. */
    private Store.Account apply(Req req, State s, Store.Account acc, String field, String value) {
        switch (field) {
            case "phone_number" -> {
                if (value == null) throw Http.bad("invalid_phone_number", "phone number is missing");
                accounts.sendOtp(value);
                s.phone = Store.normalPhone(value);
            }
            case "otp" -> {
                if (s.phone == null) throw Http.bad("no_phone_number", "give your phone number first");
                accounts.verifyOtp(s.phone, value);
                Store.Account owner = store.byPhone(s.phone);
                if (owner != null && owner != acc) return owner;
                acc.p.addProperty("phone_number", s.phone);
            }
            case "email" -> {
                if (value == null || !value.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw Http.bad("invalid_email", "e-mail is not valid");
                acc.p.addProperty("email", value.trim());
            }
            case "birthday" -> {
                try {
                    LocalDate d = LocalDate.parse(String.valueOf(value).substring(0, Math.min(10, String.valueOf(value).length())));
                    if (d.isAfter(LocalDate.now(ZoneOffset.UTC))) throw Http.bad("invalid_birthday", "birthday is in the future");
                    acc.p.addProperty("birthday", Store.iso(d.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()));
                } catch (java.time.format.DateTimeParseException e) {
                    throw Http.bad("invalid_birthday", "birthday must be yyyy-MM-dd");
                }
            }
            case "first_name", "last_name" -> {
                if (value == null || value.isBlank() || value.length() > 50) throw Http.bad("invalid_name", "name is missing or too long");
                acc.p.addProperty(field, value.trim());
            }
            case "favorite_player_id" -> {
                JsonObject player = null;
                try { player = store.find("players", req.variant, Long.parseLong(String.valueOf(value))); } catch (NumberFormatException ignored) { }
                if (player == null) throw Http.bad("invalid_player", "no such player");
                acc.p.addProperty("favorite_player_id", value);
                acc.p.add("favorite_player_lineup_shirt_number", player.get("lineup_shirt_number"));
                acc.p.add("favorite_player_image_url", player.get("photo_thumbnail_url"));
            }
            case "allow_club_updates", "did_accept_terms", "did_accept_community_rules" -> acc.p.addProperty(field, Boolean.parseBoolean(value) || "yes".equals(value));
            default -> {
                JsonElement v = value == null ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(value);
                acc.p.add(field, v);
            }
        }
        return acc;
    }
}
