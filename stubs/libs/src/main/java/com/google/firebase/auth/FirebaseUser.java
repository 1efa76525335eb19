/*
 * Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which Maven Central
 * does not serve. A local account keeper with anonymous sign-in: users and their ID tokens are made
 * on the device, nothing is sent anywhere. Only the members the app calls.
 */
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * A signed-in user. Its ID token is an unsigned JWT (alg "none") naming the user, valid for an hour
 * and made again when it has expired or a refresh is asked for.
 */
public class FirebaseUser {
    private static final long TOKEN_LIFETIME_SECONDS = 3600;

    private final String uid;
    private final boolean anonymous;
    private String idToken;
    private long idTokenExpiresAtSeconds;

    FirebaseUser(String uid, boolean anonymous) {
        this.uid = uid;
        this.anonymous = anonymous;
    }

    public String getUid() {
        return uid;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        String token;
        synchronized (this) {
            long now = System.currentTimeMillis() / 1000;
            if (forceRefresh || idToken == null || now >= idTokenExpiresAtSeconds - 60) {
                idTokenExpiresAtSeconds = now + TOKEN_LIFETIME_SECONDS;
                idToken = makeToken(now, idTokenExpiresAtSeconds);
            }
            token = idToken;
        }
        return Tasks.forResult(new GetTokenResult(token));
    }

    private String makeToken(long issuedAt, long expiresAt) {
        try {
            JSONObject header = new JSONObject().put("alg", "none").put("typ", "JWT");
            JSONObject claims = new JSONObject()
                    .put("sub", uid)
                    .put("user_id", uid)
                    .put("iat", issuedAt)
                    .put("exp", expiresAt)
                    .put("provider_id", anonymous ? "anonymous" : "custom");
            return encode(header) + "." + encode(claims) + ".";
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(JSONObject json) {
        return Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    @Override
    public String toString() {
        return "FirebaseUser{uid='" + uid + "', anonymous=" + anonymous + '}';
    }
}
