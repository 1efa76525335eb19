/*
 * Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which Maven Central
 * does not serve. A local account keeper with anonymous sign-in: users and their ID tokens are made
 * on the device, nothing is sent anywhere. Only the members the app calls.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

/** The process-wide account keeper. */
public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final String UID_CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private final SecureRandom random = new SecureRandom();
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** The signed-in user, or null. */
    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Signs in as an anonymous user: the current one if it is anonymous, else a new one with a
     * fresh random uid.
     */
    public Task<AuthResult> signInAnonymously() {
        final FirebaseUser user;
        synchronized (this) {
            if (currentUser == null || !currentUser.isAnonymous()) {
                StringBuilder uid = new StringBuilder();
                for (int i = 0; i < 28; i++) {
                    uid.append(UID_CHARACTERS.charAt(random.nextInt(UID_CHARACTERS.length())));
                }
                currentUser = new FirebaseUser(uid.toString(), true);
            }
            user = currentUser;
        }
        return Tasks.forResult(new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }
        });
    }
}
