package app.data;

import com.google.firebase.iid.FirebaseInstanceId;

import app.playback.MultiActionHandler;

import io.reactivex.rxjava3.core.Single;

/** The device's push token (the Firebase instance id's token), as a single. */
public final class PushTokenRepository {
    /** Number of token requests started so far. */
    public static int stateCode;

    public Single<String> pushToken() {
        return Single.create(emitter -> {
            stateCode++;
            FirebaseInstanceId.getInstance().getInstanceId()
                    .continueWith(task -> task.getResult().getToken())
                    .addOnCompleteListener(new MultiActionHandler(emitter, this));
        });
    }
}
