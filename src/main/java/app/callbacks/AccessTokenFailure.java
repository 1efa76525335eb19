/*
 * Handles a failed Firebase ID-token request inside a Single: the cause is logged with the user's
 * uid under the holder's logger, then passed to the emitter as the Single's error.
 */
package app.callbacks;

import androidx.annotation.NonNull;

import app.quiz2.FirebaseAuthHolder;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.auth.FirebaseUser;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import se.velrivik.pitch.utils.LogSinksKt;

/** The Firebase user's ID token could not be had: logged, then the single fails with the cause. */
public final class AccessTokenFailure implements OnFailureListener {
    public final FirebaseAuthHolder repository;
    public final SingleEmitter emitter;
    public final FirebaseUser user;

    public AccessTokenFailure(FirebaseAuthHolder repository, SingleEmitter emitter, FirebaseUser user) {
        this.repository = repository;
        this.emitter = emitter;
        this.user = user;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        LogSinksKt.logger(repository).error("ID token of Firebase user " + user.getUid() + " failed", e);
        // tryOnError returns false when the downstream is already disposed or terminated; the
        // error then goes to RxJavaPlugins' global handler rather than being lost.
        if (!emitter.tryOnError(e)) {
            RxJavaPlugins.onError(e);
        }
    }
}
