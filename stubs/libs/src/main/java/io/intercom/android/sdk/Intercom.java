/*
 * Stand-in for the Intercom Android SDK (io.intercom.android:intercom-sdk), the outside support
 * messenger. The real SDK refuses to start without a working Intercom key (its client() then
 * throws) and needs resources this build leaves out. This one keeps, on the device, the user the
 * app identifies and the attributes it sends; nothing is sent anywhere and there is no messenger
 * screen. Only the members the app calls.
 */
package io.intercom.android.sdk;

import android.app.Application;
import android.util.Log;

import io.intercom.android.sdk.identity.Registration;

/** The process-wide client, made by {@link #initialize}. */
public final class Intercom {
    private static final String TAG = "Intercom";
    private static Intercom instance;

    private String userId;
    private UserAttributes userAttributes;

    private Intercom() {
    }

    /** Makes the client once; later calls keep it, as the SDK does. */
    public static synchronized void initialize(Application application, String apiKey, String appId) {
        if (instance == null) instance = new Intercom();
    }

    /** The client; as in the SDK, asking before {@link #initialize} throws. */
    public static synchronized Intercom client() {
        if (instance == null) {
            throw new IllegalStateException("Intercom has not been initialized: call Intercom.initialize() first");
        }
        return instance;
    }

    public synchronized void registerIdentifiedUser(Registration registration) {
        userId = registration.getUserId();
    }

    public synchronized void updateUser(UserAttributes attributes) {
        userAttributes = attributes;
    }

    /** Forgets the identified user and the attributes sent for them. */
    public synchronized void logout() {
        userId = null;
        userAttributes = null;
    }

    /** There is no messenger here: the request is only logged. */
    public void displayMessageComposer() {
        Log.i(TAG, "message composer requested for user " + userId);
    }
}
