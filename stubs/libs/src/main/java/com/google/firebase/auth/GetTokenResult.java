/*
 * Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which Maven Central
 * does not serve. A local account keeper with anonymous sign-in: users and their ID tokens are made
 * on the device, nothing is sent anywhere. Only the members the app calls.
 */
package com.google.firebase.auth;

/** An ID token of a user. */
public class GetTokenResult {
    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
