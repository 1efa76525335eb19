// Tests of the stand-in backend for the app's API: session expiry, comments, cart arithmetic and trivia answers.
package stub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Each test loads the data file into a fresh Store, collects every SMS text it sends in a list and
 * calls Api.handle directly through call(). call() splits any query string off the path and adds a
 * bearer header when a token is given. The tests move time by setting store.clockOffsetMillis.
 */
class ApiRulesTest {
    private Store store;
    private Api api;
    private final List<String> sms = new ArrayList<>();

    @BeforeEach
    void setUp() throws Exception {
        store = Store.load(Path.of("data/content.json"), "new", Jwt.randomSecret(), 600, 86400);
        store.outbox = sms::add;
        api = new Api(store);
    }

    private Http.Reply call(String method, String path, String token, String body) {
        Map<String, String> headers = token == null ? Map.of() : Map.of("Authorization", "Bearer " + token);
        int q = path.indexOf('?');
        return api.handle(new Http.Req(method, q < 0 ? path : path.substring(0, q), q < 0 ? null : path.substring(q + 1), headers, body, "http://127.0.0.1/"));
    }

    private static JsonObject json(Http.Reply r) { return JsonParser.parseString(r.body()).getAsJsonObject(); }

    private String guestToken() {
        return json(call("POST", "user/me", null, "{\"device_id\":\"dev-1\"}")).getAsJsonObject("tokens").get("access").getAsString();
    }

    /** Signs in with the phone of the data file's confirmed user, reading the code the server "sent". */
    private String confirmedToken() {
        call("POST", "user/session", null, "{\"device_id\":\"dev-2\",\"phone_number\":\"+46701234567\"}");
        String code = sms.get(sms.size() - 1).split(" ")[2];
        Http.Reply r = call("POST", "user/session/confirm", null,
                "{\"confirmation_token\":\"" + code + "\",\"phone_number\":\"+46701234567\",\"device_id\":\"dev-2\"}");
        assertEquals(200, r.status());
        return json(r).get("token").getAsString();
    }

    @Test
    void expiredAccessTokenIsRefusedAndRefreshGivesAWorkingOne() {
        JsonObject reg = json(call("POST", "user/me", null, "{\"device_id\":\"dev-1\"}"));
        String access = reg.getAsJsonObject("tokens").get("access").getAsString();
        String refresh = reg.getAsJsonObject("tokens").get("refresh_token").getAsString();
        assertEquals(200, call("GET", "user/me", access, null).status());
        assertEquals(401, call("GET", "user/me", null, null).status());

        store.clockOffsetMillis = 601_000;
        Http.Reply expired = call("GET", "user/me", access, null);
        assertEquals(401, expired.status());
        assertEquals("token_expired", json(expired).getAsJsonObject("errors").get("type").getAsString());

        String renewed = json(call("POST", "user/session/refresh", null, "{\"refresh_token\":\"" + refresh + "\"}")).get("token").getAsString();
        assertEquals(200, call("GET", "user/me", renewed, null).status());
        assertEquals(204, call("DELETE", "user/session", renewed, null).status());
        assertEquals(401, call("GET", "user/me", renewed, null).status());
    }

    @Test
    void postedCommentIsListedAndCounted() {
        assertEquals(403, call("POST", "feed/articles/101/comments", guestToken(), "{\"text\":\"Hej\"}").status());
        String token = confirmedToken();
        long before = json(call("GET", "feed/articles/101", token, null)).get("comments_count").getAsLong();

        Http.Reply posted = call("POST", "feed/articles/101/comments", token, "{\"text\":\"Heja Velrivik!\"}");
        assertEquals(201, posted.status());
        long id = json(posted).get("id").getAsLong();

        JsonObject page = json(call("GET", "feed/articles/101/comments?page=1&page_size=10", token, null));
        JsonObject first = page.getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(id, first.get("id").getAsLong());
        assertEquals("Heja Velrivik!", first.get("text").getAsString());
        assertEquals(before + 1, json(call("GET", "feed/articles/101", token, null)).get("comments_count").getAsLong());
    }

    @Test
    void cartTotalsFollowQuantitiesCouponAndVat() {
        String token = guestToken();
        call("POST", "shop/cart", token, "{\"product_id\":1001,\"quantity\":1,\"product_size_id\":10012}");
        call("POST", "shop/cart", token, "{\"product_id\":1001,\"quantity\":1,\"product_size_id\":10012}");
        call("POST", "shop/cart", token, "{\"product_id\":1004,\"quantity\":1,\"product_size_id\":null}");
        assertEquals(422, call("PUT", "shop/cart/use-discount", token, "{\"discount_code\":\"VINTER2023\"}").status());
        assertEquals(204, call("PUT", "shop/cart/use-discount", token, "{\"discount_code\":\"velrivik10\"}").status());

        JsonObject cart = json(call("GET", "shop/cart", token, null));
        assertEquals(2, cart.getAsJsonArray("products").size());
        assertEquals(2, cart.getAsJsonArray("products").get(0).getAsJsonObject().get("quantity").getAsInt());
        assertEquals(1597.0, cart.get("subtotal").getAsDouble(), 0.001);      // 2 x 699 + 199
        assertEquals(200.0, cart.get("outlet_discount_total").getAsDouble(), 0.001); // 2 x (799 - 699)
        assertEquals(0.0, cart.get("premium_discount_total").getAsDouble(), 0.001); // not a member
        assertEquals(1457.2, cart.get("expected_premium_price").getAsDouble(), 0.001); // 10 % off the jerseys
        assertEquals(159.7, cart.get("coupon_discount_total").getAsDouble(), 0.001);
        assertEquals(1437.3, cart.get("total").getAsDouble(), 0.001);
        assertEquals(287.46, cart.get("tax_total").getAsDouble(), 0.001);     // 25 % VAT included
        assertEquals(1149.84, cart.get("net_total").getAsDouble(), 0.001);

        long line = cart.getAsJsonArray("products").get(0).getAsJsonObject().get("cart_item_id").getAsLong();
        assertEquals(422, call("PUT", "shop/cart", token, "{\"cart_item_id\":" + line + ",\"quantity\":13}").status()); // 12 in stock
        assertEquals(204, call("PUT", "shop/cart", token, "{\"cart_item_id\":" + line + ",\"quantity\":0}").status());
        assertEquals(199.0, json(call("GET", "shop/cart", token, null)).get("total").getAsDouble(), 0.001); // below the code's 200 minimum
    }

    @Test
    void triviaSignupIsFoundByItsAccessTokenAndErrorsCarryTheKitsCode() {
        String signup = "{\"auth\":{\"firebase\":{\"uid\":\"fb-1\",\"token\":\"t\"}},\"email\":\"a@b.se\",\"marketing_enabled\":true}";
        JsonObject auth = json(call("POST", "theq/partners/velrivik/signup", null, signup));
        String id = auth.getAsJsonObject("user").get("id").getAsString();
        String token = auth.getAsJsonObject("oauth").get("accessToken").getAsString();
        assertEquals(id, json(call("GET", "theq/users/" + token, null, null)).getAsJsonObject("user").get("id").getAsString());
        assertEquals("USER_EXISTS", json(call("POST", "theq/partners/velrivik/signup", null, signup)).get("errorCode").getAsString());
        assertEquals("VALIDATION_ERROR", json(call("POST", "theq/partners/velrivik/login", null, "{}")).get("errorCode").getAsString());
    }

    @Test
    void triviaAnswerCountsOnceAndOnlyWhileTheGameRuns() {
        String id = json(call("POST", "theq/partners/velrivik/signup", null, "{\"auth\":{\"firebase\":{\"uid\":\"fb-2\"}}}"))
                .getAsJsonObject("user").get("id").getAsString();
        String answer = "{\"userId\":\"" + id + "\",\"choiceId\":\"1\",\"usedHeart\":false}";
        assertTrue(json(call("POST", "theq/questions/q1/answers", null, answer)).get("correct").getAsBoolean());
        assertEquals(422, call("POST", "theq/questions/q1/answers", null, answer).status());
        assertEquals(1, json(call("GET", "theq/users/" + id, null, null)).getAsJsonObject("user").get("score").getAsInt());

        store.clockOffsetMillis = 2 * 3600_000;
        assertEquals("GAME_NOT_ACTIVE", json(call("POST", "theq/questions/q1/answers", null, answer)).get("errorCode").getAsString());
    }
}
