package app.quiz2;



import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.GetTokenResult;

import io.reactivex.rxjava3.core.SingleEmitter;

/**
 * The Firebase ID token arrived: the single gets the token string, or fails when the result
 * carries none. The kind tells the callers apart in logs.
 */
public final class LoginCallback implements OnSuccessListener<GetTokenResult> {
    public final FirebaseAuthHolder repository;
    public final SingleEmitter emitter;
    public final int kind;

    public LoginCallback(FirebaseAuthHolder repository, SingleEmitter emitter, int kind) {
        this.repository = repository;
        this.emitter = emitter;
        this.kind = kind;
    }

    @Override
    public void onSuccess(GetTokenResult result) {
        String token = result == null ? null : result.getToken();
        if (token == null) {
            emitter.tryOnError(new IllegalStateException("Firebase ID token is missing (" + kind + ")"));
        } else {
            emitter.onSuccess(token);
        }
    }
}
