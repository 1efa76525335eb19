// Stand-in backend for the app's API: the shop (catalogue, shop sign-in, addresses, cart with coupon and
// member prices, shipping, card checkout with a 3-D Secure step, orders and the wardrobe).
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import stub.Http.ApiError;
import stub.Http.Auth;
import stub.Http.Reply;
import stub.Http.Req;

/**
 * Keeps each account's cart, addresses, shop sign-in, orders and wardrobe items in memory. Carts
 * and addresses are seeded from the store's "shop" section at construction, and catalogue answers
 * are read straight from that section. Checkout needs calls in order: a shop sign-in, then
 * checkout3d, which validates the choices and the card and saves a copy of the cart lines under a
 * new order number. A later POST to the 3ds decision route marks the order authenticated or
 * declined. Only then does finalize-checkout3d book an authenticated order, lowering stock, adding
 * wardrobe items and dropping the cart.
 */
final class Shop {
    private static final double VAT_SHARE = 0.2;  // 25 % VAT, included in the prices
    private final Store store;
    final Map<String, Cart> carts = new HashMap<>();
    final Map<String, List<JsonObject>> addresses = new HashMap<>();
    final Map<String, String> shopLogin = new HashMap<>();
    final Map<String, JsonObject> orders = new HashMap<>();
    final Map<String, List<JsonObject>> wardrobe = new HashMap<>();
    /** The lines each order was approved for, fixed at checkout. */
    final Map<String, List<Line>> orderLines = new HashMap<>();

    /** What a user has put in the cart, and the choices made at checkout. */
    static final class Cart {
        final long id;
        final List<Line> lines = new ArrayList<>();
        String coupon;
        Integer billingAddress;
        Integer shippingAddress;
        Integer shippingMethod;
        Integer paymentMethod;
        Cart(long id) { this.id = id; }
    }

    static final class Line {
        final int id;
        final JsonObject product;
        final JsonObject size;
        int quantity;
        Line(int id, JsonObject product, JsonObject size, int quantity) { this.id = id; this.product = product; this.size = size; this.quantity = quantity; }
    }

    Shop(Store store) {
        this.store = store;
        // Carts the users filled earlier (on the web shop or another device): shop.carts in the data.
        for (JsonObject saved : Http.objects(cfg().get("carts"))) {
            Cart c = carts.computeIfAbsent(Http.str(saved, "account"), k -> new Cart(store.nextId("cart")));
            for (JsonObject l : Http.objects(saved.get("lines"))) {
                JsonObject p = product(Http.lng(l, "product_id", -1));
                JsonObject size = null;
                for (JsonObject sz : Http.objects(p.get("sizes"))) if (Http.lng(sz, "id", -2) == Http.lng(l, "product_size_id", -1)) size = sz;
                c.lines.add(new Line((int) store.nextId("cart_item"), p, size, (int) Http.lng(l, "quantity", 1)));
            }
        }
        // Addresses the users saved earlier: shop.addresses in the data, each with its account.
        for (JsonObject saved : Http.objects(cfg().get("addresses")))
            addresses.computeIfAbsent(Http.str(saved, "account"), k -> new ArrayList<>()).add(address(saved, (int) store.nextId("address")));
    }

    private JsonObject cfg() { return store.section("shop"); }

    void routes(Http.Router r) {
        r.on("GET", "shop/countries", Auth.REQUIRED, req -> Reply.ok(cfg().has("countries") ? cfg().get("countries") : new JsonArray()));
        r.on("GET", "shop/countries/{country_id}/cities", Auth.REQUIRED, req ->
                Reply.ok(filtered("cities", "country_id", req.pLong("country_id"), null, 0)));
        r.on("GET", "shop/countries/{country_id}/cities/{city_id}/districts", Auth.REQUIRED, req ->
                Reply.ok(filtered("districts", "country_id", req.pLong("country_id"), "city_id", req.pLong("city_id"))));
        r.on("GET", "shop/categories", Auth.REQUIRED, req -> Reply.ok(cfg().has("categories") ? cfg().get("categories") : new JsonArray()));
        r.on("GET", "shop/categories/special_premium/products", Auth.REQUIRED, req -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : Http.objects(cfg().get("products"))) if (Http.bool(p, "is_special_premium")) out.add(info(p));
            return Reply.ok(out);
        });
        r.on("GET", "shop/categories/{category_id}/products", Auth.REQUIRED, req -> {
            long cat = req.pLong("category_id");
            JsonArray out = new JsonArray();
            for (JsonObject p : Http.objects(cfg().get("products"))) if (inCategory(p, cat)) out.add(info(p));
            return Reply.ok(out);
        });
        r.on("GET", "shop/products/{product_id}", Auth.REQUIRED, req -> Reply.ok(detail(product(req.pLong("product_id")))));
        r.on("GET", "shop/user_status", Auth.REQUIRED, req -> {
            JsonObject o = new JsonObject();
            o.addProperty("has_real_gs_user", shopAccount(Http.str(req.user.p, "email")) != null || shopLogin.containsKey(req.user.id));
            o.addProperty("gs_logged_in", shopLogin.containsKey(req.user.id));
            return Reply.ok(o);
        });
        r.on("POST", "shop/login", Auth.REQUIRED, this::login);
        r.on("GET", "shop/addresses", Auth.REQUIRED, req -> Reply.ok(Http.array(addressesOf(shopUser(req)))));
        r.on("POST", "shop/addresses", Auth.REQUIRED, req -> {
            JsonObject a = address(req.json(), (int) store.nextId("address"));
            addressesOf(shopUser(req)).add(a);
            return Reply.json(201, a);
        });
        r.on("PUT", "shop/addresses/{address_id}", Auth.REQUIRED, req -> {
            List<JsonObject> list = addressesOf(shopUser(req));
            int id = (int) req.pLong("address_id");
            for (int i = 0; i < list.size(); i++)
                if (Http.lng(list.get(i), "id", -1) == id) { list.set(i, address(req.json(), id)); return Reply.empty(); }
            throw Http.notFound();
        });
        r.on("DELETE", "shop/addresses/{address_id}", Auth.REQUIRED, req -> {
            Store.Account u = shopUser(req);
            int id = (int) req.pLong("address_id");
            if (!addressesOf(u).removeIf(a -> Http.lng(a, "id", -1) == id)) throw Http.notFound();
            Cart c = cart(u);
            if (Integer.valueOf(id).equals(c.billingAddress)) c.billingAddress = null;
            if (Integer.valueOf(id).equals(c.shippingAddress)) { c.shippingAddress = null; c.shippingMethod = null; }
            return Reply.empty();
        });
        r.on("GET", "shop/cart", Auth.REQUIRED, req -> Reply.ok(state(req.user)));
        r.on("POST", "shop/cart", Auth.REQUIRED, this::add);
        r.on("PUT", "shop/cart", Auth.REQUIRED, this::setQuantity);
        r.on("DELETE", "shop/cart/{cart_item_id}", Auth.REQUIRED, req -> {
            int id = (int) req.pLong("cart_item_id");
            if (!cart(req.user).lines.removeIf(l -> l.id == id)) throw Http.notFound();
            return Reply.empty();
        });
        r.on("PUT", "shop/cart/use-discount", Auth.REQUIRED, this::useCoupon);
        r.on("PUT", "shop/cart/remove-discount", Auth.REQUIRED, req -> {
            cart(req.user).coupon = null;
            return Reply.empty();
        });
        r.on("GET", "shop/shipping-methods/{address_id}", Auth.REQUIRED, req -> {
            JsonObject a = ownAddress(shopUser(req), (int) req.pLong("address_id"));
            JsonArray out = new JsonArray();
            for (JsonObject m : Http.objects(cfg().get("shipping_methods"))) if (ships(m, a)) out.add(m);
            return Reply.ok(out);
        });
        r.on("GET", "shop/payment-method", Auth.REQUIRED, req -> {
            shopUser(req);
            List<JsonObject> methods = Http.objects(cfg().get("payment_methods"));
            if (methods.isEmpty()) throw Http.notFound();
            return Reply.ok(methods.get(0));
        });
        r.on("POST", "shop/cart/finalize", Auth.REQUIRED, req -> {
            Store.Account u = shopUser(req);
            choose(u, req.json());
            return Reply.ok(state(u));
        });
        r.on("POST", "shop/checkout3d", Auth.REQUIRED, this::checkout);
        r.on("POST", "shop/3ds/{secret}/{decision}", Auth.NONE, this::bankDecision);
        r.on("GET", "shop/3ds/{secret}/result", Auth.NONE, this::bankReturn);
        r.on("POST", "shop/finalize-checkout3d", Auth.REQUIRED, this::finalizeOrder);
        r.on("GET", "shop/order_items", Auth.REQUIRED, req -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject i : wardrobe.getOrDefault(shopUser(req).id, List.of())) if (!Http.bool(i, "hidden")) items.add(i);
            return Reply.ok(Http.array(items));
        });
        r.on("DELETE", "shop/order_items/{item_id}", Auth.REQUIRED, req -> {
            long id = req.pLong("item_id");
            for (JsonObject i : wardrobe.getOrDefault(shopUser(req).id, List.of()))
                if (Http.lng(i, "id", -1) == id) { i.addProperty("hidden", true); return Reply.empty(); }
            throw Http.notFound();
        });
    }

    // ---- catalogue ----

    private JsonArray filtered(String key, String field, long value, String field2, long value2) {
        JsonArray out = new JsonArray();
        for (JsonObject o : Http.objects(cfg().get(key)))
            if (Http.lng(o, field, -1) == value && (field2 == null || Http.lng(o, field2, -1) == value2)) out.add(o);
        return out;
    }

    private boolean inCategory(JsonObject p, long cat) {
        if (Http.lng(p, "category_id", -1) == cat) return true;
        for (JsonObject c : Http.objects(cfg().get("categories"))) {
            if (Http.lng(c, "id", -1) != cat) continue;
            for (JsonObject child : Http.objects(c.get("children"))) if (Http.lng(child, "id", -2) == Http.lng(p, "category_id", -1)) return true;
        }
        return false;
    }

    private JsonObject product(long id) {
        for (JsonObject p : Http.objects(cfg().get("products"))) if (Http.lng(p, "id", -1) == id) return p;
        throw Http.notFound();
    }

    static int stock(JsonObject p) {
        List<JsonObject> sizes = Http.objects(p.get("sizes"));
        if (sizes.isEmpty()) return (int) Http.lng(p, "stock_qty", 0);
        return sizes.stream().mapToInt(s -> (int) Http.lng(s, "stock_qty", 0)).sum();
    }

    private JsonObject info(JsonObject p) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "name", "description", "sale_price", "list_price", "discount_rate", "unit", "url", "is_new", "is_premium",
                "is_special_premium", "is_customizable", "bundles"})
            o.add(k, p.has(k) ? p.get(k) : JsonNull.INSTANCE);
        o.add("product_name", p.get("name"));
        o.addProperty("currency", currency());
        o.addProperty("stock_qty", stock(p));
        o.addProperty("has_stock", stock(p) > 0);
        List<JsonObject> images = Http.objects(p.get("images"));
        o.add("small_image_url", images.isEmpty() ? JsonNull.INSTANCE : images.get(0).get("small_image_url"));
        o.add("medium_image_url", images.isEmpty() ? JsonNull.INSTANCE : images.get(0).get("medium_image_url"));
        return o;
    }

    private JsonObject detail(JsonObject p) {
        JsonObject o = p.deepCopy();
        o.addProperty("currency", currency());
        o.addProperty("stock_qty", stock(p));
        for (String k : new String[]{"is_new", "is_premium", "is_special_premium", "is_customizable", "is_shipment_free"}) if (!o.has(k)) o.addProperty(k, false);
        o.remove("category_id");
        return o;
    }

    private String currency() { String c = Http.str(cfg(), "currency"); return c == null ? "SEK" : c; }

    // ---- shop account ----

    private JsonObject shopAccount(String email) {
        if (email == null) return null;
        for (JsonObject a : Http.objects(cfg().get("accounts"))) if (email.equalsIgnoreCase(Http.str(a, "email"))) return a;
        return null;
    }

    /** Signs the user in to the shop; an unknown e-mail opens a new shop account with that password. */
    private Reply login(Req req) {
        JsonObject b = req.json();
        String email = Http.requireStr(b, "email").trim();
        String password = Http.requireStr(b, "password");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw Http.bad("gss_invalid_email", "e-mail is not valid");
        JsonObject acc = shopAccount(email);
        if (acc == null) {
            if (password.length() < 6) throw Http.bad("gss_weak_password", "password needs at least 6 characters");
            acc = new JsonObject();
            acc.addProperty("email", email);
            acc.addProperty("password", password);
            if (!cfg().has("accounts")) cfg().add("accounts", new JsonArray());
            cfg().getAsJsonArray("accounts").add(acc);
        } else if (!password.equals(Http.str(acc, "password"))) {
            throw Http.bad("gss_wrong_credentials", "wrong e-mail or password");
        }
        shopLogin.put(req.user.id, email);
        return Reply.empty();
    }

    /** Calls that touch the shop account need a shop sign-in; the app reacts to gss_unauthorized. */
    private Store.Account shopUser(Req req) {
        if (!shopLogin.containsKey(req.user.id)) throw new ApiError(401, "gss_unauthorized", "sign in to the shop first");
        return req.user;
    }

    // ---- addresses ----

    private List<JsonObject> addressesOf(Store.Account u) { return addresses.computeIfAbsent(u.id, k -> new ArrayList<>()); }

    private JsonObject ownAddress(Store.Account u, Integer id) {
        if (id != null) for (JsonObject a : addressesOf(u)) if (Http.lng(a, "id", -1) == id) return a;
        throw Http.bad("gss_address_error", "address not found");
    }

    private JsonObject address(JsonObject b, int id) {
        JsonObject a = new JsonObject();
        a.addProperty("id", id);
        a.add("address_name", b.has("address_name") ? b.get("address_name") : b.get("full_name"));
        for (String k : new String[]{"full_name", "mobile_phone", "zip_code", "city_name"}) a.addProperty(k, Http.requireStr(b, k).trim());
        long countryId = Http.lng(b, "country_id", -1);
        JsonObject country = null;
        for (JsonObject c : Http.objects(cfg().get("countries"))) if (Http.lng(c, "id", -2) == countryId) country = c;
        if (country == null) throw Http.bad("gss_address_error", "unknown country");
        if (b.has("city_id") && !b.get("city_id").isJsonNull()) {
            long cityId = Http.lng(b, "city_id", -1);
            if (filtered("cities", "country_id", countryId, "id", cityId).isEmpty()) throw Http.bad("gss_address_error", "city is not in that country");
        }
        if (!Store.normalPhone(Http.str(a, "mobile_phone")).matches("\\+?\\d{7,15}")) throw Http.bad("gss_address_error", "phone number is not valid");
        a.addProperty("country_id", countryId);
        a.add("country_name", country.get("name"));
        a.add("use_dictionaries", country.get("use_dictionaries"));
        for (String k : new String[]{"address", "city_id", "district_id", "district_name"}) a.add(k, b.has(k) ? b.get(k) : JsonNull.INSTANCE);
        a.addProperty("corporate_fl", false);
        return a;
    }

    private boolean ships(JsonObject method, JsonObject address) {
        JsonElement countries = method.get("countries");
        if (countries == null || !countries.isJsonArray()) return true;
        for (JsonElement c : countries.getAsJsonArray()) if (c.getAsLong() == Http.lng(address, "country_id", -1)) return true;
        return false;
    }

    // ---- cart ----

    Cart cart(Store.Account u) { return carts.computeIfAbsent(u.id, k -> new Cart(store.nextId("cart"))); }

    private Reply add(Req req) {
        JsonObject b = req.json();
        JsonObject p = product(Http.lng(b, "product_id", -1));
        int quantity = (int) Http.lng(b, "quantity", 1);
        if (quantity < 1) throw Http.bad("invalid_quantity", "quantity must be at least 1");
        if (Http.bool(p, "is_special_premium") && !store.gold(req.user)) throw new ApiError(403, "premium_required", "this product is for members");
        JsonObject size = null;
        List<JsonObject> sizes = Http.objects(p.get("sizes"));
        if (!sizes.isEmpty()) {
            long sizeId = Http.lng(b, "product_size_id", -1);
            for (JsonObject s : sizes) if (Http.lng(s, "id", -2) == sizeId) size = s;
            if (size == null) throw Http.bad("invalid_size", "choose a size");
        }
        Cart c = cart(req.user);
        for (Line l : c.lines)
            if (l.product == p && l.size == size) {
                checkStock(p, size, l.quantity + quantity);
                l.quantity += quantity;
                return Reply.empty();
            }
        checkStock(p, size, quantity);
        c.lines.add(new Line((int) store.nextId("cart_item"), p, size, quantity));
        return Reply.empty();
    }

    private static void checkStock(JsonObject p, JsonObject size, int wanted) {
        int available = size == null ? stock(p) : (int) Http.lng(size, "stock_qty", 0);
        if (wanted > available) throw Http.bad("gss_out_of_stock", "only " + available + " left");
    }

    private Reply setQuantity(Req req) {
        JsonObject b = req.json();
        int id = (int) Http.lng(b, "cart_item_id", -1);
        int quantity = (int) Http.lng(b, "quantity", -1);
        if (quantity < 0) throw Http.bad("invalid_quantity", "quantity must not be negative");
        Cart c = cart(req.user);
        for (Line l : c.lines) {
            if (l.id != id) continue;
            if (quantity == 0) { c.lines.remove(l); return Reply.empty(); }
            checkStock(l.product, l.size, quantity);
            l.quantity = quantity;
            return Reply.empty();
        }
        throw Http.notFound();
    }

    private JsonObject coupon(String code) {
        for (JsonObject c : Http.objects(cfg().get("coupons"))) if (code != null && code.equalsIgnoreCase(Http.str(c, "code"))) return c;
        return null;
    }

    private Reply useCoupon(Req req) {
        String code = Http.requireStr(req.json(), "discount_code");
        JsonObject c = coupon(code);
        if (c == null) throw Http.bad("gss_invalid_coupon", "unknown discount code");
        if (Http.str(c, "expires_at") != null && Store.parseIso(Http.str(c, "expires_at")) < store.now()) throw Http.bad("gss_invalid_coupon", "discount code has expired");
        Cart cart = cart(req.user);
        if (cart.lines.isEmpty()) throw Http.bad("gss_empty_cart", "the cart is empty");
        Totals t = totals(cart, store.gold(req.user), null);
        if (t.afterPremium < Http.dbl(c, "min_total", 0)) throw Http.bad("gss_invalid_coupon", "the cart total is below the code's minimum");
        cart.coupon = Http.str(c, "code");
        return Reply.empty();
    }

    /** The cart's money, all prices including VAT. */
    static final class Totals {
        double subtotal, outlet, premiumDiscount, appliedPremium, afterPremium, coupon, discount, withDiscount, shipping, total, tax, shippingTax, net;
        boolean withPremiumCode;
    }

    Totals totals(Cart cart, boolean gold, JsonObject shippingMethod) {
        Totals t = new Totals();
        double premiumBase = 0;
        for (Line l : cart.lines) {
            double sale = Http.dbl(l.product, "sale_price", 0);
            double list = Http.dbl(l.product, "list_price", sale);
            t.subtotal += sale * l.quantity;
            t.outlet += Math.max(0, list - sale) * l.quantity;
            if (Http.bool(l.product, "is_premium")) premiumBase += sale * l.quantity;
        }
        t.premiumDiscount = Http.round2(premiumBase * Http.dbl(cfg(), "premium_discount_percent", 0) / 100.0);
        t.withPremiumCode = gold && t.premiumDiscount > 0;
        t.appliedPremium = gold ? t.premiumDiscount : 0;
        t.afterPremium = Http.round2(t.subtotal - t.appliedPremium);
        JsonObject c = coupon(cart.coupon);
        if (c != null && t.afterPremium >= Http.dbl(c, "min_total", 0)) {
            double pct = Http.dbl(c, "percent", 0);
            t.coupon = pct > 0 ? Http.round2(t.afterPremium * pct / 100.0) : Math.min(Http.dbl(c, "amount", 0), t.afterPremium);
        }
        t.discount = Http.round2(t.appliedPremium + t.coupon);
        t.withDiscount = Http.round2(t.subtotal - t.discount);
        if (shippingMethod != null && !cart.lines.isEmpty()) {
            double freeOver = Http.dbl(cfg(), "free_shipping_over", Double.MAX_VALUE);
            t.shipping = t.withDiscount >= freeOver ? 0 : Http.dbl(shippingMethod, "price", 0);
        }
        t.total = Http.round2(t.withDiscount + t.shipping);
        t.tax = Http.round2(t.total * VAT_SHARE);
        t.shippingTax = Http.round2(t.shipping * VAT_SHARE);
        t.net = Http.round2(t.total - t.tax);
        t.subtotal = Http.round2(t.subtotal);
        t.outlet = Http.round2(t.outlet);
        return t;
    }

    private JsonObject shippingMethod(Integer id) {
        if (id == null) return null;
        for (JsonObject m : Http.objects(cfg().get("shipping_methods"))) if (Http.lng(m, "id", -1) == id) return m;
        return null;
    }

    JsonObject state(Store.Account u) {
        Cart cart = cart(u);
        Totals t = totals(cart, store.gold(u), shippingMethod(cart.shippingMethod));
        JsonObject o = new JsonObject();
        o.addProperty("id", cart.id);
        o.addProperty("currency", currency());
        o.addProperty("subtotal", t.subtotal);
        o.addProperty("subtotal_with_discount", t.withDiscount);
        o.addProperty("discount_total", t.discount);
        o.addProperty("tax_total", t.tax);
        o.addProperty("shipping_total", t.shipping);
        o.addProperty("shipping_tax_total", t.shippingTax);
        o.addProperty("total", t.total);
        o.addProperty("net_total", t.net);
        o.addProperty("coupon_code", cart.coupon);
        o.addProperty("with_premium_code", t.withPremiumCode);
        JsonArray products = new JsonArray();
        for (Line l : cart.lines) products.add(line(l));
        o.add("products", products);
        o.addProperty("outlet_discount_total", t.outlet);
        o.addProperty("coupon_discount_total", t.coupon);
        o.addProperty("premium_discount_total", t.appliedPremium);
        o.addProperty("expected_premium_price", Http.round2(t.subtotal - t.premiumDiscount));
        return o;
    }

    private JsonObject line(Line l) {
        JsonObject p = l.product;
        double sale = Http.dbl(p, "sale_price", 0);
        double list = Http.dbl(p, "list_price", sale);
        double total = Http.round2(sale * l.quantity);
        double tax = Http.round2(total * VAT_SHARE);
        JsonObject o = new JsonObject();
        o.addProperty("cart_item_id", l.id);
        o.addProperty("id", Http.lng(p, "id", 0));
        o.addProperty("quantity", l.quantity);
        o.addProperty("category_id", Http.lng(p, "category_id", 0));
        String categoryName = null;
        for (JsonObject c : Http.objects(cfg().get("categories"))) {
            if (Http.lng(c, "id", -1) == Http.lng(p, "category_id", -2)) categoryName = Http.str(c, "name");
            for (JsonObject child : Http.objects(c.get("children"))) if (Http.lng(child, "id", -1) == Http.lng(p, "category_id", -2)) categoryName = Http.str(child, "name");
        }
        o.addProperty("category_name", categoryName);
        o.addProperty("brand_id", Http.lng(p, "brand_id", 0));
        o.add("brand", p.get("brand"));
        o.add("name", p.get("name"));
        o.add("code", p.get("code"));
        List<JsonObject> images = Http.objects(p.get("images"));
        o.add("small_image_url", images.isEmpty() ? JsonNull.INSTANCE : images.get(0).get("small_image_url"));
        o.add("medium_image_url", images.isEmpty() ? JsonNull.INSTANCE : images.get(0).get("medium_image_url"));
        o.addProperty("first_price", list);
        o.addProperty("first_price_total", Http.round2(list * l.quantity));
        o.addProperty("sale_price", sale);
        o.addProperty("discount", Http.round2(Math.max(0, list - sale) * l.quantity));
        o.addProperty("discount_rate", Http.dbl(p, "discount_rate", 0));
        o.addProperty("brut_total", Http.round2(list * l.quantity));
        o.addProperty("tax_total", tax);
        o.add("size", l.size == null ? JsonNull.INSTANCE : l.size);
        int available = l.size == null ? stock(p) : (int) Http.lng(l.size, "stock_qty", 0);
        o.addProperty("stock_qty", available);
        o.addProperty("total", total);
        o.addProperty("net_total", Http.round2(total - tax));
        o.addProperty("has_stock", available >= l.quantity);
        o.addProperty("is_premium", Http.bool(p, "is_premium"));
        o.addProperty("is_customizable", Http.bool(p, "is_customizable"));
        return o;
    }

    // ---- checkout ----

    private void choose(Store.Account u, JsonObject b) {
        Cart c = cart(u);
        if (c.lines.isEmpty()) throw Http.bad("gss_empty_cart", "the cart is empty");
        int billing = (int) Http.lng(b, "billing_address_id", -1);
        int shipping = (int) Http.lng(b, "shipping_address_id", -1);
        ownAddress(u, billing);
        JsonObject shipTo = ownAddress(u, shipping);
        JsonObject method = shippingMethod((int) Http.lng(b, "shipping_method_id", -1));
        if (method == null || !ships(method, shipTo)) throw Http.bad("gss_shipping_error", "shipping method is not available for that address");
        long pay = Http.lng(b, "payment_method_id", -1);
        if (pay != -1 && Http.objects(cfg().get("payment_methods")).stream().noneMatch(m -> Http.lng(m, "id", -2) == pay))
            throw Http.bad("gss_payment_error", "unknown payment method");
        c.billingAddress = billing;
        c.shippingAddress = shipping;
        c.shippingMethod = (int) Http.lng(method, "id", 0);
        c.paymentMethod = pay == -1 ? null : (int) pay;
    }

    /** Luhn, expiry, CVC and holder checks; throws the error the app routes to its card form. */
    void checkCard(JsonObject card) {
        if (card == null) throw Http.bad("gss_credit_card_error", "card details are missing");
        String number = String.valueOf(Http.str(card, "card_number")).replaceAll("\\s", "");
        if (!number.matches("\\d{16,19}") || !luhn(number)) throw Http.bad("gss_credit_card_error", "card number is not valid");
        String cvc = String.valueOf(Http.str(card, "cvc"));
        if (!cvc.matches("\\d{3,4}")) throw Http.bad("gss_credit_card_error", "CVC is not valid");
        if (Http.str(card, "full_name") == null || Http.str(card, "full_name").isBlank()) throw Http.bad("gss_credit_card_error", "card holder is missing");
        int month = (int) Http.lng(card, "month", 0);
        int year = (int) Http.lng(card, "year", 0);
        if (year < 100) year += 2000;
        if (month < 1 || month > 12) throw Http.bad("gss_credit_card_error", "expiry month is not valid");
        YearMonth now = YearMonth.from(java.time.Instant.ofEpochMilli(store.now()).atZone(java.time.ZoneOffset.UTC));
        if (YearMonth.of(year, month).isBefore(now)) throw Http.bad("gss_credit_card_error", "card has expired");
    }

    static boolean luhn(String digits) {
        int sum = 0;
        boolean dbl = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int d = digits.charAt(i) - '0';
            if (dbl) { d *= 2; if (d > 9) d -= 9; }
            sum += d;
            dbl = !dbl;
        }
        return sum % 10 == 0;
    }

    private Reply checkout(Req req) {
        Store.Account u = shopUser(req);
        JsonObject b = req.json();
        choose(u, b);
        checkCard(b.has("credit_card") && b.get("credit_card").isJsonObject() ? b.getAsJsonObject("credit_card") : null);
        Cart c = cart(u);
        for (Line l : c.lines) checkStock(l.product, l.size, l.quantity);
        JsonObject order = new JsonObject();
        String number = "VBK" + store.nextId("order");
        String secret = UUID.randomUUID().toString();
        order.addProperty("order_number", number);
        order.addProperty("secret", secret);
        order.addProperty("user_id", u.id);
        order.addProperty("state", "awaiting_3ds");
        order.add("cart", state(u));
        orders.put(number, order);
        List<Line> snapshot = new ArrayList<>();
        for (Line l : c.lines) snapshot.add(new Line(l.id, l.product, l.size, l.quantity));
        orderLines.put(number, snapshot);
        JsonObject info = new JsonObject();
        info.addProperty("response_html_body", bankPage(req.baseUrl, order));
        return Reply.ok(info);
    }

    /**
     * The stand-in bank page: declining tells the server, then reports to the app's ResultParser bridge. Nothing on it
     * approves: only a test's own POST shop/3ds/<secret>/approve does, which sends the browser to {@link #bankReturn}.
     */
    private String bankPage(String base, JsonObject order) {
        String number = Http.str(order, "order_number");
        String url = base + "shop/3ds/" + Http.str(order, "secret") + "/";
        double total = Http.dbl(order.getAsJsonObject("cart"), "total", 0);
        return "<html><head><meta name=\"viewport\" content=\"width=device-width\"></head><body>"
                + "<h3>3-D Secure</h3><p>Order " + number + ": " + total + " " + currency() + "</p>"
                + "<p>Betalningen kan inte godkännas här.</p>"
                + "<button id=\"decline\" onclick=\"go('decline', NO)\">Avbryt</button>"
                + "<script>var NO = " + Http.GSON.toJson(bankAnswer(base, order)) + ";"
                + "function go(d, r) { fetch('" + url + "' + d, {method: 'POST'})"
                + ".then(function () { ResultParser.parse(r); }, function () { ResultParser.parse(NO); }); }</script></body></html>";
    }

    /** The bank's answer for the app's ResultParser bridge: paid once the order is approved, else declined. */
    private String bankAnswer(String base, JsonObject order) {
        String number = Http.str(order, "order_number");
        JsonObject answer = new JsonObject();
        if (!List.of("authenticated", "paid").contains(Http.str(order, "state"))) {
            answer.addProperty("status", 402);
            answer.addProperty("message", "Betalningen avbröts");
            return answer.toString();
        }
        answer.addProperty("status", 200);
        answer.addProperty("message", "ok");
        JsonObject data = new JsonObject();
        data.addProperty("orderNo", number);
        data.addProperty("successText", "Tack för din beställning " + number);
        data.addProperty("url3ds", base + "shop/3ds/" + Http.str(order, "secret") + "/approve");
        answer.add("data", data);
        return answer.toString();
    }

    /** Where the bank sends the browser after an approval: its script hands the bank's answer to the bridge. */
    private Reply bankReturn(Req req) {
        JsonObject o = orders.values().stream().filter(x -> req.p("secret").equals(Http.str(x, "secret"))).findFirst().orElseThrow(Http::notFound);
        return Reply.html("<html><body><script>ResultParser.parse(" + Http.GSON.toJson(bankAnswer(req.baseUrl, o)) + ");</script></body></html>");
    }

    private Reply bankDecision(Req req) {
        String decision = req.p("decision");
        for (JsonObject o : orders.values()) {
            if (!req.p("secret").equals(Http.str(o, "secret"))) continue;
            if (!"awaiting_3ds".equals(Http.str(o, "state"))) throw Http.bad("gss_payment_error", "order is no longer waiting for 3-D Secure");
            if (decision.equals("approve")) o.addProperty("state", "authenticated");
            else if (decision.equals("decline")) o.addProperty("state", "declined");
            else throw Http.notFound();
            return decision.equals("approve") ? Reply.redirect(req.baseUrl + "shop/3ds/" + req.p("secret") + "/result") : Reply.empty();
        }
        throw Http.notFound();
    }

    /** Books the order: only a 3-D Secure-approved order is paid; stock goes down and the cart empties. */
    private Reply finalizeOrder(Req req) {
        Store.Account u = shopUser(req);
        String number = Http.requireStr(req.json(), "order_number");
        JsonObject o = orders.get(number);
        if (o == null || !u.id.equals(Http.str(o, "user_id"))) throw Http.notFound();
        String state = Http.str(o, "state");
        if ("paid".equals(state)) return Reply.empty();
        if (!"authenticated".equals(state)) throw Http.bad("gss_payment_error", "payment was not approved");
        List<Line> lines = orderLines.getOrDefault(number, List.of());
        for (Line l : lines) checkStock(l.product, l.size, l.quantity);
        List<JsonObject> items = wardrobe.computeIfAbsent(u.id, k -> new ArrayList<>());
        // The wardrobe reads its order date as "ddMMyyyy HH:mm:ss".
        String date = java.time.format.DateTimeFormatter.ofPattern("ddMMyyyy HH:mm:ss").withZone(java.time.ZoneOffset.UTC).format(java.time.Instant.ofEpochMilli(store.now()));
        for (Line l : lines) {
            if (l.size != null) l.size.addProperty("stock_qty", Http.lng(l.size, "stock_qty", 0) - l.quantity);
            else l.product.addProperty("stock_qty", Http.lng(l.product, "stock_qty", 0) - l.quantity);
            JsonObject i = new JsonObject();
            long itemId = store.nextId("order_item");
            i.addProperty("id", itemId);
            i.addProperty("brand_id", Http.lng(l.product, "brand_id", 0));
            i.add("brand_name", l.product.get("brand"));
            i.addProperty("order_date", date);
            i.addProperty("order_id", Long.parseLong(number.substring(3)));
            i.addProperty("order_item_id", itemId);
            i.addProperty("order_no", number);
            i.addProperty("order_status", "paid");
            i.add("product_code", l.product.get("code"));
            i.addProperty("product_id", Http.lng(l.product, "id", 0));
            i.add("product_name", l.product.get("name"));
            i.addProperty("product_option_1", l.size == null ? "" : Http.str(l.size, "value"));
            i.addProperty("product_option_2", "");
            i.add("product_short_desc", l.product.get("description"));
            i.addProperty("quantity", l.quantity);
            i.add("short_code", l.product.get("code"));
            i.add("short_name", l.product.get("name"));
            List<JsonObject> images = Http.objects(l.product.get("images"));
            i.add("medium_image_url", images.isEmpty() ? JsonNull.INSTANCE : images.get(0).get("medium_image_url"));
            i.add("small_image_url", images.isEmpty() ? JsonNull.INSTANCE : images.get(0).get("small_image_url"));
            items.add(i);
        }
        o.addProperty("state", "paid");
        carts.remove(u.id);
        return Reply.empty();
    }
}
