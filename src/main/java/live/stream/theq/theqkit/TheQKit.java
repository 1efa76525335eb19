package live.stream.theq.theqkit;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import live.stream.theq.theqkit.api.ErrorParser;
import live.stream.theq.theqkit.data.sdk.FirebaseLogin;
import live.stream.theq.theqkit.data.sdk.GameResponse;
import live.stream.theq.theqkit.data.sdk.LoginAuthData;
import live.stream.theq.theqkit.data.sdk.UserUpdateRequest;
import live.stream.theq.theqkit.internal.model.DeviceInfo;
import live.stream.theq.theqkit.listener.GameResponseListener;
import live.stream.theq.theqkit.listener.LoginResponseListener;
import live.stream.theq.theqkit.listener.SeasonResponseListener;
import live.stream.theq.theqkit.repository.GameRepository;
import live.stream.theq.theqkit.repository.UserRepository;
import live.stream.theq.theqkit.ui.cashout.CashoutDialogFragment;
import live.stream.theq.theqkit.ui.game.WebViewGameActivity;
import live.stream.theq.theqkit.ui.login.LoginViewModel;
import live.stream.theq.theqkit.util.EventHooks;
import live.stream.theq.theqkit.util.SessionStore;

/**
 * The trivia kit's entry point: {@link #init} with a {@link TheQConfig}, then sign in, fetch games
 * and launch a game. One instance per process.
 */
public final class TheQKit {
    public static final Companion Companion = new Companion();
    private static final TheQKit INSTANCE = new TheQKit();

    private TheQConfig config;
    private ErrorParser errorParser;
    private SessionStore sessionStore;
    private UserRepository userRepository;
    private GameRepository gameRepository;
    private final EventHooks eventHooks = new EventHooks();

    private TheQKit() {
    }

    public static TheQKit getInstance() {
        return INSTANCE;
    }

    /** Sets the kit up with the config; a later call replaces the earlier set-up. */
    public synchronized void init(TheQConfig config) {
        this.config = config;
        this.errorParser = new ErrorParser(config);
        this.sessionStore = new SessionStore(config.getContext());
        this.userRepository = new UserRepository(errorParser, sessionStore);
        this.gameRepository = new GameRepository(errorParser, sessionStore);
    }

    private void checkInit() {
        if (config == null) throw new IllegalStateException("TheQKit.init has not been called");
    }

    public TheQConfig getConfig() {
        checkInit();
        return config;
    }

    public ErrorParser getErrorParser() {
        checkInit();
        return errorParser;
    }

    public SessionStore getSessionStore() {
        checkInit();
        return sessionStore;
    }

    public SessionStore getSession() {
        return getSessionStore();
    }

    public UserRepository getUserRepository() {
        checkInit();
        return userRepository;
    }

    public GameRepository getGameRepository() {
        checkInit();
        return gameRepository;
    }

    public EventHooks getEventHooks() {
        return eventHooks;
    }

    /** True once a trivia session is stored. */
    public boolean isAuthenticated() {
        return sessionStore != null && sessionStore.getToken() != null;
    }

    /**
     * Signs in to the trivia service with the Firebase user's uid and ID token; the listener hears
     * the outcome. The session is stored before onSuccess.
     */
    public LoginViewModel loginWithFirebase(Activity activity, String userId, String authToken, String username, boolean marketingOptIn, LoginResponseListener listener) {
        checkInit();
        LoginAuthData authData = new LoginAuthData(new FirebaseLogin(userId, authToken), new DeviceInfo());
        return new LoginViewModel(authData, null, listener, marketingOptIn);
    }

    /** Sends the player's e-mail and phone number to the trivia service, when signed in. */
    public void updateUser(String email, String phoneNumber) {
        checkInit();
        String userId = sessionStore.getUserId();
        if (userId == null) return;
        userRepository.updateUser(userId, new UserUpdateRequest(email, phoneNumber));
    }

    public void fetchGames(GameResponseListener listener) {
        getGameRepository().fetchGames(listener);
    }

    public void fetchSeason(SeasonResponseListener listener) {
        getGameRepository().fetchSeason(listener);
    }

    /** Opens the web game page for the game. */
    public void launchGameActivity(Activity activity, GameResponse game) {
        checkInit();
        Intent intent = new Intent(activity, WebViewGameActivity.class);
        intent.putExtra(WebViewGameActivity.KEY_GAME, game);
        activity.startActivity(intent);
    }

    /** Opens the cash-out dialog: balance, minimum check, payout e-mail and the request. */
    public void launchCashoutDialog(FragmentManager fragmentManager) {
        checkInit();
        new CashoutDialogFragment().show(fragmentManager, CashoutDialogFragment.TAG);
    }

    public void logout() {
        checkInit();
        userRepository.logout();
    }

    public static final class Companion {
        private Companion() {
        }

        public TheQKit getInstance() {
            return INSTANCE;
        }
    }
}
