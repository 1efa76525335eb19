/*
 * Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which Maven Central
 * does not serve. A local account keeper with anonymous sign-in: users and their ID tokens are made
 * on the device, nothing is sent anywhere. Only the members the app calls.
 */
package com.google.firebase.auth;

/** The outcome of a sign-in. */
public interface AuthResult {
    FirebaseUser getUser();
}
