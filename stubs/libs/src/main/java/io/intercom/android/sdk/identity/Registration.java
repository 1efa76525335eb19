/*
 * Stand-in for the Intercom Android SDK's Registration (io.intercom.android:intercom-sdk): the id
 * the app identifies its user by with Intercom.registerIdentifiedUser. Only the members the app
 * calls.
 */
package io.intercom.android.sdk.identity;

public final class Registration {
    private String userId;

    private Registration() {
    }

    public static Registration create() {
        return new Registration();
    }

    public Registration withUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return userId;
    }
}
