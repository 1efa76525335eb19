// Stand-in backend for the app's API: the loyalty card (account creation confirmed by a one-time code sent
// to the user's phone, the card, its balance from its transactions, top-up page, transaction history).
package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import stub.Http.Auth;
import stub.Http.Reply;
import stub.Http.Req;

final class Loyalty {
    private static final long OTP_TTL_MS = 5 * 60_000;
    private final Store store;
    final Map<String, JsonObject> pending = new HashMap<>();
    final Map<String, JsonObject> cards = new HashMap<>();
    final Map<String, List<JsonObject>> transactions = new HashMap<>();
    /** Where the card provider sends the browser once a top-up went through (the app closes its page on it); nothing is served there. */
    static final String TOPUP_DONE = "https://ininal-topup-successfully-completed-slmi3o8wsmszxeo8.com/";
    final Map<String, String> topupTokens = new HashMap<>();

    Loyalty(Store store) {
        this.store = store;
        // Cards the data file already gives its users ("cards": owner, card fields, "transactions" with dates like "now-3d").
        for (JsonObject c : Http.objects(store.section("loyalty").get("cards"))) {
            JsonObject card = c.deepCopy();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : Http.objects(card.remove("transactions"))) {
                JsonObject copy = t.deepCopy();
                if (!copy.has("id")) copy.addProperty("id", UUID.randomUUID().toString());
                if (copy.has("transaction_date")) copy.addProperty("transaction_date", Store.iso(Store.parseIso(Http.str(copy, "transaction_date"))));
                list.add(copy);
            }
            cards.put(Http.str(card, "id"), card);
            transactions.put(Http.str(card, "id"), list);
        }
    }

    void routes(Http.Router r) {
        r.on("GET", "loyalty/cards", Auth.REQUIRED, req -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject c : cards.values()) if (req.user.id.equals(Http.str(c, "owner"))) mine.add(render(c));
            return Reply.ok(Http.page(mine, 1, Math.max(1, mine.size()), Store.iso(store.now())));
        });
        r.on("GET", "loyalty/cards/{id}", Auth.REQUIRED, req -> Reply.ok(render(own(req))));
        r.on("GET", "loyalty/cards/{id}/topup", Auth.REQUIRED, req -> {
            JsonObject c = own(req);
            String token = UUID.randomUUID().toString();
            topupTokens.put(token, Http.str(c, "id"));
            JsonObject o = new JsonObject();
            o.addProperty("url", req.baseUrl + "loyalty/topup/" + token);
            return Reply.ok(o);
        });
        r.on("GET", "loyalty/topup/{token}", Auth.NONE, this::topupPage);
        r.on("POST", "loyalty/topup/{token}", Auth.NONE, this::topup);
        r.on("GET", "loyalty/cards/{id}/transactions", Auth.REQUIRED, req -> {
            JsonObject c = own(req);
            long from = req.qLong("from", Long.MIN_VALUE);
            long to = req.qLong("to", Long.MAX_VALUE);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : transactions.getOrDefault(Http.str(c, "id"), List.of())) {
                long at = Store.parseIso(Http.str(t, "transaction_date"));
                if (at >= from && at <= to) out.add(t);
            }
            out.sort(Comparator.comparingLong((JsonObject t) -> Store.parseIso(Http.str(t, "transaction_date"))).reversed());
            return Reply.ok(Http.page(out, 1, Math.max(1, out.size()), Store.iso(store.now())));
        });
        r.on("POST", "loyalty/accounts/create", Auth.REQUIRED, this::create);
        r.on("POST", "loyalty/accounts/resend", Auth.REQUIRED, req -> {
            JsonObject p = pending.get(req.user.id);
            if (p == null) throw Http.bad("no_pending_account", "start the loyalty sign-up first");
            send(req.user, p);
            return Reply.empty();
        });
        r.on("POST", "loyalty/accounts/verify", Auth.REQUIRED, this::verify);
    }

    private JsonObject own(Req req) {
        JsonObject c = cards.get(req.p("id"));
        if (c == null || !req.user.id.equals(Http.str(c, "owner"))) throw Http.notFound();
        return c;
    }

    private Reply create(Req req) {
        Store.Account u = req.user;
        Feed.requireConfirmed(u);
        if (u.phone() == null) throw Http.bad("phone_required", "a confirmed phone number is needed");
        if (cards.values().stream().anyMatch(c -> u.id.equals(Http.str(c, "owner")))) throw Http.bad("account_exists", "you already have a loyalty card");
        JsonObject b = req.json();
        String email = Http.requireStr(b, "email").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw Http.bad("invalid_email", "e-mail is not valid");
        Http.requireStr(b, "first_name");
        Http.requireStr(b, "last_name");
        String id = Http.str(b, "tckn");
        if (id != null && !id.replaceAll("[-\\s]", "").matches("\\d{10,12}")) throw Http.bad("invalid_identity_number", "identity number is not valid");
        pending.put(u.id, b.deepCopy());
        send(u, pending.get(u.id));
        return Reply.empty();
    }

    private void send(Store.Account u, JsonObject p) {
        String code = store.code(4);
        p.addProperty("otp", code);
        p.addProperty("otp_expires", store.now() + OTP_TTL_MS);
        store.outbox.accept("SMS " + Store.normalPhone(u.phone()) + " " + code);
    }

    private Reply verify(Req req) {
        JsonObject p = pending.get(req.user.id);
        if (p == null) throw Http.bad("no_pending_account", "start the loyalty sign-up first");
        if (Http.lng(p, "otp_expires", 0) < store.now()) throw Http.bad("otp_expired", "code expired, request a new one");
        if (!String.valueOf(Http.str(req.json(), "otp")).trim().equals(Http.str(p, "otp"))) throw Http.bad("invalid_otp", "wrong code");
        pending.remove(req.user.id);
        JsonObject template = store.section("loyalty").has("card") ? store.section("loyalty").getAsJsonObject("card") : new JsonObject();
        JsonObject c = template.deepCopy();
        String id = UUID.randomUUID().toString();
        c.addProperty("id", id);
        c.addProperty("owner", req.user.id);
        String number = "6" + store.code(15);
        c.addProperty("card_number", number.substring(0, 4) + " **** **** " + number.substring(12));
        c.addProperty("virtual_card", number);
        c.addProperty("barcode_number", Integer.parseInt(store.code(8)) + 10_000_000);
        c.addProperty("cvv", store.code(3));
        Instant expiry = Instant.ofEpochMilli(store.now()).atZone(ZoneOffset.UTC).plusYears(4).toInstant();
        c.addProperty("expiry_year", String.valueOf(expiry.atZone(ZoneOffset.UTC).getYear()));
        c.addProperty("expiry_month", String.format("%02d", expiry.atZone(ZoneOffset.UTC).getMonthValue()));
        c.addProperty("card_status", "active");
        c.add("first_name", p.get("first_name"));
        c.add("last_name", p.get("last_name"));
        cards.put(id, c);
        List<JsonObject> list = transactions.computeIfAbsent(id, k -> new ArrayList<>());
        for (JsonObject t : Http.objects(store.section("loyalty").get("welcome_transactions"))) {
            JsonObject copy = t.deepCopy();
            copy.addProperty("id", UUID.randomUUID().toString());
            if (!copy.has("transaction_date")) copy.addProperty("transaction_date", Store.iso(store.now()));
            list.add(copy);
        }
        JsonObject o = new JsonObject();
        o.addProperty("card_id", id);
        return Reply.ok(o);
    }

    /** Balance = credits minus debits, from the card's own transactions. */
    long balance(String cardId) {
        long sum = 0;
        for (JsonObject t : transactions.getOrDefault(cardId, List.of())) {
            long amount = Http.lng(t, "amount", 0);
            String type = String.valueOf(Http.str(t, "transaction_type"));
            sum += switch (type) {
                case "CREDIT", "DEBIT_CANCEL" -> amount;
                case "DEBIT", "MAINTENANCE_FEE", "CREDIT_CANCEL" -> -amount;
                default -> 0;
            };
        }
        return sum;
    }

    private long creditedThisMonth(String cardId) {
        var now = Instant.ofEpochMilli(store.now()).atZone(ZoneOffset.UTC);
        long sum = 0;
        for (JsonObject t : transactions.getOrDefault(cardId, List.of())) {
            var at = Instant.ofEpochMilli(Math.max(0, Store.parseIso(Http.str(t, "transaction_date")))).atZone(ZoneOffset.UTC);
            if ("CREDIT".equals(Http.str(t, "transaction_type")) && at.getYear() == now.getYear() && at.getMonth() == now.getMonth())
                sum += Http.lng(t, "amount", 0);
        }
        return sum;
    }

    private JsonObject render(JsonObject c) {
        JsonObject o = c.deepCopy();
        o.remove("owner");
        String id = Http.str(c, "id");
        o.addProperty("available_limit", String.format(java.util.Locale.ROOT, "%.2f", (double) balance(id)));
        long monthly = Http.lng(c, "monthly_loadable_limit", 0);
        if (monthly > 0) o.addProperty("loadable_limit", Math.max(0, monthly - creditedThisMonth(id)));
        return o;
    }

    private Reply topupPage(Req req) {
        String cardId = topupTokens.get(req.p("token"));
        if (cardId == null) throw Http.notFound();
        JsonObject c = render(cards.get(cardId));
        return Reply.html("<html><body><h3>Fyll på kortet</h3><p>Saldo " + Http.str(c, "available_limit") + "</p>"
                + "<p>Påfyllning kan inte göras här.</p></body></html>");
    }

    /** Tops the card up: no page sends this, only a test's own call. */
    private Reply topup(Req req) {
        String cardId = topupTokens.remove(req.p("token"));
        if (cardId == null) throw Http.notFound();
        long amount;
        JsonElement fromForm = Http.parseQuery(req.body).containsKey("amount") ? null : req.json().get("amount");
        try {
            amount = fromForm != null ? fromForm.getAsLong() : Long.parseLong(Http.parseQuery(req.body).get("amount").get(0).trim());
        } catch (RuntimeException e) {
            throw Http.bad("invalid_amount", "amount must be a whole number");
        }
        JsonObject card = cards.get(cardId);
        long limit = Http.lng(render(card), "loadable_limit", Long.MAX_VALUE);
        if (amount < 1 || amount > limit) throw Http.bad("invalid_amount", "amount must be between 1 and " + limit);
        JsonObject t = new JsonObject();
        t.addProperty("amount", amount);
        t.addProperty("currency", Http.str(store.section("shop"), "currency") == null ? "SEK" : Http.str(store.section("shop"), "currency"));
        t.addProperty("id", UUID.randomUUID().toString());
        t.addProperty("merchant", "Påfyllning");
        t.addProperty("merchant_category", "topup");
        t.addProperty("transaction_date", Store.iso(store.now()));
        t.addProperty("transaction_type", "CREDIT");
        transactions.computeIfAbsent(cardId, k -> new ArrayList<>()).add(t);
        return Reply.redirect(TOPUP_DONE);
    }
}
