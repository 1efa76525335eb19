// Stand-in backend for the app's API: maps each call to its area, resolves the signed-in user, answers errors.
package stub;

import com.google.gson.JsonObject;
import stub.Http.ApiError;
import stub.Http.Auth;
import stub.Http.Reply;
import stub.Http.Req;

/**
 * Path prefixes: "" serves PitchApi, LoyaltyApi ("loyalty/...") and GwenApi ("api/..."); "women/" serves the
 * GwenService copy of PitchApi (women's team content when the data file has a "women" section); "gwen/" is
 * accepted as an alias for the GwenApi host; "theq/" serves the trivia kit; "branch/" the Branch SDK's link service.
 */
final class Api {
    final Store store;
    final Http.Router router = new Http.Router();
    final Accounts accounts;
    final Feed feed;
    final Sport sport;
    final Social social;
    final Shop shop;
    final Subscriptions subscriptions;
    final Loyalty loyalty;
    final Gamification gamification;
    final Chat chat;
    final Trivia trivia;
    final BranchLinks branchLinks = new BranchLinks();

    Api(Store store) {
        this.store = store;
        accounts = new Accounts(store);
        feed = new Feed(store);
        sport = new Sport(store, feed);
        social = new Social(store);
        shop = new Shop(store);
        subscriptions = new Subscriptions(store);
        loyalty = new Loyalty(store);
        gamification = new Gamification(store);
        chat = new Chat(store, accounts);
        trivia = new Trivia(store);
        router.on("GET", "api/health", Auth.NONE, req -> {
            JsonObject o = new JsonObject();
            o.addProperty("status", "ok");
            return Reply.ok(o);
        });
        accounts.routes(router);
        feed.routes(router);
        sport.routes(router);
        social.routes(router);
        shop.routes(router);
        subscriptions.routes(router);
        loyalty.routes(router);
        gamification.routes(router);
        chat.routes(router);
        trivia.routes(router);
        branchLinks.routes(router);
    }

    /** Runs one call; every call is serialized on the store, so state changes are atomic. */
    Reply handle(Req req) {
        synchronized (store) {
            try {
                String path = req.path;
                if (path.startsWith("women/")) { req.variant = "women"; path = path.substring(6); }
                else if (path.startsWith("gwen/")) path = path.substring(5);
                Req r = path.equals(req.path) ? req : req.withPath(path);
                Object route = router.match(r);
                if (route == null) throw Http.notFound();
                if (tooOld(r.header("X-Client-Version"))) throw new ApiError(400, "invalid_client_version", "this app version is no longer supported");
                Auth auth = router.authOf(route);
                if (auth != Auth.NONE) {
                    String token = Store.bearer(r.header("Authorization"));
                    if (token == null) token = Store.bearer(r.header("Authentication"));
                    if (token != null) r.user = userFor(token, r);
                    else if (auth == Auth.REQUIRED) throw new ApiError(401, "unauthorized", "authentication required");
                }
                return router.run(route, r);
            } catch (ApiError e) {
                return e.reply(req.path.startsWith("theq/"));
            } catch (RuntimeException e) {
                e.printStackTrace();
                return new ApiError(500, "internal_server_error", String.valueOf(e.getMessage())).reply(req.path.startsWith("theq/"));
            }
        }
    }

    private Store.Account userFor(String token, Req r) {
        try {
            return store.accountFor(token, "access", r);
        } catch (ApiError e) {
            // GwenApi calls may carry the gamification token instead of the session token.
            if (r.path.startsWith("api/")) {
                try { return store.accountFor(token, "gwen", r); } catch (ApiError ignored) { }
            }
            throw e;
        }
    }

    /** Called every second: publishes what became due (polls). */
    void tick() {
        synchronized (store) {
            try {
                social.tick();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /** Whether the app's version ("android/1.7.30743") is below the data's min_client_version (none: every version is served). */
    private boolean tooOld(String clientVersion) {
        String min = Http.str(store.data, "min_client_version");
        if (min == null || clientVersion == null) return false;
        String[] have = clientVersion.substring(clientVersion.indexOf('/') + 1).split("\\."), need = min.split("\\.");
        for (int i = 0; i < Math.max(have.length, need.length); i++) {
            long h = i < have.length && have[i].matches("\\d+") ? Long.parseLong(have[i]) : 0, n = i < need.length ? Long.parseLong(need[i]) : 0;
            if (h != n) return h < n;
        }
        return false;
    }
}
