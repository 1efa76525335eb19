/*
 * Persists the sign-in result as three strings in a private SharedPreferences file and reads them
 * back. save and clear write asynchronously with apply. The getters read the in-memory values,
 * which apply updates at once.
 */
package live.stream.theq.theqkit.util;

import android.content.Context;
import android.content.SharedPreferences;

import live.stream.theq.theqkit.data.sdk.AuthResponse;

/**
 * Keeps the trivia session (access and refresh token, the player's id) in the kit's own
 * SharedPreferences.
 */
public final class SessionStore {
    private static final String PREFS = "theqkit_session";
    private static final String KEY_TOKEN = "access_token";
    private static final String KEY_REFRESH = "refresh_token";
    private static final String KEY_USER_ID = "user_id";

    private final SharedPreferences prefs;

    public SessionStore(Context context) {
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void save(AuthResponse response) {
        // A null user stores null for the id, which removes that key, so getUserId returns null.
        prefs.edit()
                .putString(KEY_TOKEN, response.getOauth().getAccessToken())
                .putString(KEY_REFRESH, response.getOauth().getRefreshToken())
                .putString(KEY_USER_ID, response.getUser() == null ? null : response.getUser().getId())
                .apply();
    }

    public void clear() {
        // Removes all three keys, after which every getter returns null.
        prefs.edit().clear().apply();
    }

    /** The access token, or null when no one is signed in. */
    public String getToken() {
        return prefs.getString(KEY_TOKEN, null);
    }

    public String getRefreshToken() {
        return prefs.getString(KEY_REFRESH, null);
    }

    public String getUserId() {
        return prefs.getString(KEY_USER_ID, null);
    }
}
