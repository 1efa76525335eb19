// Stand-in backend for the app's API: premium. Only a purchase confirmed through its endpoint (store purchase
// token, gift activation, or a test's own call to pay a stand-in Stripe checkout) adds a subscription; nothing else grants it.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import stub.Http.ApiError;
import stub.Http.Auth;
import stub.Http.Reply;
import stub.Http.Req;

final class Subscriptions {
    private final Store store;
    /** purchase token to the account that confirmed it */
    final Map<String, String> usedTokens = new HashMap<>();
    final Map<String, JsonObject> gifts = new LinkedHashMap<>();
    final Map<String, JsonObject> stripeSessions = new HashMap<>();
    final Map<String, String> portalTokens = new HashMap<>();

    Subscriptions(Store store) { this.store = store; }

    void routes(Http.Router r) {
        r.on("POST", "subscriptions", Auth.REQUIRED, this::purchase);
        r.on("POST", "subscriptions/gifted/bought", Auth.REQUIRED, this::buyGift);
        r.on("GET", "subscriptions/gifted/list", Auth.REQUIRED, req -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : gifts.values()) if (req.user.id.equals(Http.str(g, "buyer"))) out.add(purchasedGift(g));
            return Reply.ok(out);
        });
        r.on("GET", "subscriptions/gifted/status", Auth.REQUIRED, req -> {
            JsonObject g = gifts.get(String.valueOf(req.q("id")));
            if (g == null) throw Http.notFound();
            Store.Account buyer = store.accounts.get(Http.str(g, "buyer"));
            JsonObject o = new JsonObject();
            o.add("duration", g.get("duration"));
            String name = buyer == null ? null : ((Http.str(buyer.p, "first_name") == null ? "" : Http.str(buyer.p, "first_name")) + " "
                    + (Http.str(buyer.p, "last_name") == null ? "" : Http.str(buyer.p, "last_name"))).trim();
            o.addProperty("full_name", name);
            o.addProperty("is_used", Http.bool(g, "is_used"));
            return Reply.ok(o);
        });
        r.on("PUT", "subscriptions/gifted/activate", Auth.REQUIRED, this::activateGift);
        r.on("GET", "stripe/price-info/{price_id}", Auth.REQUIRED, req -> Reply.ok(priceInfo(price(req.p("price_id")))));
        r.on("GET", "stripe/checkout", Auth.REQUIRED, this::stripeCheckout);
        r.on("GET", "stripe/session/{id}", Auth.NONE, this::stripePage);
        r.on("POST", "stripe/session/{id}/pay", Auth.NONE, this::stripePay);
        r.on("GET", "stripe/success", Auth.NONE, req -> Reply.html("<html><body><p>Betalningen är klar.</p></body></html>"));
        r.on("GET", "stripe/cancel", Auth.NONE, req -> Reply.html("<html><body><p>Betalningen avbröts.</p></body></html>"));
        r.on("GET", "stripe/customer-portal-url", Auth.REQUIRED, req -> {
            String token = UUID.randomUUID().toString();
            portalTokens.put(token, req.user.id);
            JsonObject o = new JsonObject();
            o.addProperty("url", req.baseUrl + "stripe/portal/" + token);
            return Reply.ok(o);
        });
        r.on("GET", "stripe/portal/{token}", Auth.NONE, this::portal);
        r.on("POST", "stripe/portal/{token}/cancel", Auth.NONE, req -> {
            Store.Account acc = store.accounts.get(portalTokens.get(req.p("token")));
            if (acc == null) throw Http.notFound();
            // The Stripe customer portal acts only on Stripe subscriptions, but this cancel turns
            // off renewal on every subscription the account holds, including ones granted from
            // Play purchases or gifts.
            for (JsonObject s : acc.subscriptions) s.addProperty("recurring", false);
            return portal(req);
        });
        r.on("GET", "onboarding/premium", Auth.REQUIRED, this::premiumOnboarding);
    }

    private JsonObject product(String section, String productId) {
        for (JsonObject p : Http.objects(store.data.get(section))) if (productId != null && productId.equals(Http.str(p, "product_id"))) return p;
        return null;
    }

    /** Checks the store purchase token: unknown products, another app's package and reused tokens are refused. */
    private void claimToken(Req req, JsonObject b, JsonObject product) {
        if (product == null) throw Http.bad("unknown_product", "unknown product");
        String pkg = Http.str(store.data, "package_name");
        if (pkg != null && !pkg.equals(Http.str(b, "package_name"))) throw Http.bad("invalid_package", "purchase belongs to another app");
        String token = Http.requireStr(b, "token");
        String owner = usedTokens.get(token);
        if (owner != null && !owner.equals(req.user.id)) throw new ApiError(409, "purchase_token_used", "purchase already belongs to another user");
    }

    private Reply purchase(Req req) {
        JsonObject b = req.json();
        String productId = Http.str(b, "product_id");
        JsonObject product = product("subscription_products", productId);
        claimToken(req, b, product);
        String token = Http.str(b, "token");
        if (usedTokens.containsKey(token)) return Reply.empty();
        if (Http.bool(b, "restore")) throw Http.bad("nothing_to_restore", "no confirmed purchase for that token");
        usedTokens.put(token, req.user.id);
        // Google Play issues its own order ID for each purchase, while here the ID is built
        // locally from a hash of the token, so the same token always yields the same ID.
        grant(req.user, productId, (int) Http.lng(product, "months", 1), true, "GPA." + HexFormat.of().formatHex(Accounts.sha256(token)).substring(0, 20));
        return Reply.empty();
    }

    /** Adds a verified subscription that starts when the current one ends (or now). */
    void grant(Store.Account acc, String productId, int months, boolean recurring, String transactionId) {
        long start = store.now();
        JsonObject current = store.activeSubscription(acc);
        if (current != null) start = Math.max(start, Store.parseIso(Http.str(current, "ends_at")));
        long end = Instant.ofEpochMilli(start).atZone(ZoneOffset.UTC).plusMonths(months).toInstant().toEpochMilli();
        JsonObject s = new JsonObject();
        s.addProperty("active", true);
        s.addProperty("ends_at", Store.iso(end));
        s.addProperty("id", store.nextId("subscription"));
        s.addProperty("inserted_at", Store.iso(store.now()));
        s.addProperty("product_id", productId);
        s.addProperty("recurring", recurring);
        s.addProperty("starts_at", Store.iso(start));
        s.addProperty("transaction_id", transactionId);
        s.addProperty("updated_at", Store.iso(store.now()));
        s.addProperty("user_id", Math.abs((long) acc.id.hashCode()));
        s.addProperty("verified", true);
        acc.subscriptions.add(s);
    }

    private Reply buyGift(Req req) {
        JsonObject b = req.json();
        JsonObject product = product("gift_products", Http.str(b, "product_id"));
        claimToken(req, b, product);
        String token = Http.str(b, "token");
        JsonArray out = new JsonArray();
        if (!usedTokens.containsKey(token)) {
            usedTokens.put(token, req.user.id);
            JsonObject g = new JsonObject();
            String id = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
            g.addProperty("id", id);
            g.addProperty("buyer", req.user.id);
            g.addProperty("product_id", Http.str(product, "product_id"));
            g.add("duration", product.get("duration"));
            g.addProperty("months", Http.lng(product, "months", 1));
            g.addProperty("token", token);
            g.addProperty("inserted_at", Store.iso(store.now()));
            g.addProperty("is_used", false);
            g.addProperty("branch_link", req.baseUrl + "gift/" + id);
            gifts.put(id, g);
        }
        for (JsonObject g : gifts.values())
            if (token.equals(Http.str(g, "token"))) {
                JsonObject t = new JsonObject();
                t.add("id", g.get("id"));
                t.addProperty("transaction_id", "GPA." + HexFormat.of().formatHex(Accounts.sha256(token)).substring(0, 20));
                out.add(t);
            }
        return Reply.ok(out);
    }

    private JsonObject purchasedGift(JsonObject g) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"branch_link", "duration", "id", "inserted_at", "is_used"}) o.add(k, g.get(k));
        Store.Account rec = store.accounts.get(Http.str(g, "recipient"));
        if (rec == null) o.add("recipient", JsonNull.INSTANCE);
        else {
            JsonObject r = new JsonObject();
            r.add("first_name", rec.p.get("first_name"));
            r.add("last_name", rec.p.get("last_name"));
            r.addProperty("id", rec.id);
            r.add("phone_number", rec.p.get("phone_number"));
            o.add("recipient", r);
        }
        return o;
    }

    private Reply activateGift(Req req) {
        JsonObject g = gifts.get(Http.requireStr(req.json(), "id"));
        if (g == null) throw Http.notFound();
        Feed.requireConfirmed(req.user);
        if (Http.bool(g, "is_used")) throw Http.bad("gift_used", "this gift has already been used");
        if (req.user.id.equals(Http.str(g, "buyer"))) throw Http.bad("own_gift", "a gift is for someone else");
        g.addProperty("is_used", true);
        g.addProperty("recipient", req.user.id);
        grant(req.user, Http.str(g, "product_id"), (int) Http.lng(g, "months", 1), false, "gift." + Http.str(g, "id"));
        return Reply.empty();
    }

    // ---- Stripe stand-in ----

    private JsonObject price(String idOrPeriod) {
        for (JsonObject p : Http.objects(store.data.get("stripe_prices")))
            if (idOrPeriod != null && (idOrPeriod.equals(Http.str(p, "price_id")) || idOrPeriod.equalsIgnoreCase(Http.str(p, "period"))
                    || p.has("skus") && p.getAsJsonArray("skus").contains(new com.google.gson.JsonPrimitive(idOrPeriod)))) return p;
        throw Http.notFound();
    }

    private JsonObject priceInfo(JsonObject p) {
        JsonObject duration = new JsonObject();
        duration.addProperty("count", Http.lng(p, "count", 1));
        duration.add("interval", p.get("interval"));
        JsonObject price = new JsonObject();
        price.addProperty("amount", Http.dbl(p, "amount", 0));
        price.add("currency", p.get("currency"));
        JsonObject o = new JsonObject();
        o.add("duration", duration);
        o.add("price", price);
        o.add("product_id", p.get("product_id"));
        return o;
    }

    private Reply stripeCheckout(Req req) {
        JsonObject p = price(req.q("period"));
        String id = UUID.randomUUID().toString();
        JsonObject session = new JsonObject();
        session.addProperty("user", req.user.id);
        session.addProperty("price_id", Http.str(p, "price_id"));
        session.addProperty("state", "open");
        stripeSessions.put(id, session);
        JsonObject o = new JsonObject();
        o.addProperty("cancel_url", req.baseUrl + "stripe/cancel");
        o.addProperty("success_url", req.baseUrl + "stripe/success");
        o.addProperty("checkout_url", req.baseUrl + "stripe/session/" + id);
        return Reply.ok(o);
    }

    private Reply stripePage(Req req) {
        JsonObject s = stripeSessions.get(req.p("id"));
        if (s == null) throw Http.notFound();
        JsonObject p = price(Http.str(s, "price_id"));
        String base = req.baseUrl;
        // Unlike Stripe's hosted Checkout page, which takes the card payment itself, this page
        // never offers a way to pay; an open session only turns paid through the separate POST to
        // its pay route.
        return Reply.html("<html><body><h3>Premium</h3><p>" + Http.dbl(p, "amount", 0) + " " + Http.str(p, "currency") + " / "
                + Http.lng(p, "count", 1) + " " + Http.str(p, "interval") + "</p>"
                + (Http.str(s, "state").equals("open")
                ? "<p>Betalningen kan inte göras här.</p>"
                : "<p>" + Http.str(s, "state") + "</p>")
                + "<a id=\"cancel\" href=\"" + base + "stripe/cancel\">Avbryt</a></body></html>");
    }

    /** Pays the session: no page sends this, only a test's own call (as Play Billing's stand-in pays). */
    private Reply stripePay(Req req) {
        JsonObject s = stripeSessions.get(req.p("id"));
        if (s == null) throw Http.notFound();
        if (!Http.str(s, "state").equals("open")) throw Http.bad("session_closed", "this checkout is already completed");
        Store.Account acc = store.accounts.get(Http.str(s, "user"));
        if (acc == null) throw Http.notFound();
        JsonObject p = price(Http.str(s, "price_id"));
        // Stripe prices can recur by day, week, month or year, but here any interval other than
        // year is counted as months, so a price with count 1 and interval week grants a whole
        // month.
        int months = (int) Http.lng(p, "count", 1) * ("year".equals(Http.str(p, "interval")) ? 12 : 1);
        grant(acc, Http.str(p, "product_id"), months, true, "stripe." + req.p("id"));
        s.addProperty("state", "paid");
        return Reply.redirect(req.baseUrl + "stripe/success");
    }

    private Reply portal(Req req) {
        Store.Account acc = store.accounts.get(portalTokens.get(req.p("token")));
        if (acc == null) throw Http.notFound();
        JsonObject active = store.activeSubscription(acc);
        String body = active == null ? "<p>Ingen aktiv prenumeration.</p>"
                : "<p>" + Http.str(active, "product_id") + " till " + Http.str(active, "ends_at") + (Http.bool(active, "recurring") ? ", förnyas" : ", förnyas inte") + "</p>"
                + "<form method=\"post\" action=\"" + req.baseUrl + "stripe/portal/" + req.p("token") + "/cancel\"><button id=\"cancel\">Avsluta förnyelse</button></form>";
        return Reply.html("<html><body>" + body + "</body></html>");
    }

    private Reply premiumOnboarding(Req req) {
        JsonObject all = store.section("onboarding_premium");
        String ab = req.header("ab-identifier");
        JsonElement chosen = ab != null && all.has(ab) ? all.get(ab) : all.get("default");
        if (chosen == null || !chosen.isJsonObject()) throw Http.notFound();
        JsonObject o = chosen.getAsJsonObject().deepCopy();
        for (String k : new String[]{"check_premium_messages", "post_premium_messages"}) {
            List<JsonObject> msgs = new ArrayList<>(Http.objects(o.get(k)));
            msgs.sort((a, b) -> Long.compare(Http.lng(a, "order", 0), Http.lng(b, "order", 0)));
            o.add(k, Http.array(msgs));
        }
        return Reply.ok(o);
    }
}
