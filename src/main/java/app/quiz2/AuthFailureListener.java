/*
 * Reports a failed Firebase task to a waiting RxJava Single: the failure is logged through the
 * holder's logger with a message picked by kind, then passed to the emitter as its error. If the
 * emitter can no longer take the error, it is routed to RxJavaPlugins.onError so it is not
 * silently dropped. Holder, emitter and kind are fixed at construction, so one listener serves one
 * pending Single.
 */
package app.quiz2;

import io.reactivex.rxjava3.core.SingleEmitter;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;


import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import se.velrivik.pitch.utils.LogSink;
import se.velrivik.pitch.utils.NavigationUtils;

public final class AuthFailureListener implements OnFailureListener {
    public final int kind;
    public final FirebaseAuthHolder holder;
    public final SingleEmitter emitter;

    @Override
    public final void onFailure(Exception exception) {
        switch (kind) {
            case 0:
                FirebaseAuthHolder authHolder = this.holder;
                SingleEmitter emitter = this.emitter;
                // Kotlin null checks fail fast if the holder, emitter or exception is missing,
                // before anything is logged.
                Intrinsics.checkNotNullParameter(authHolder, "this$0");
                Intrinsics.checkNotNullParameter(emitter, "$emitter");
                LogSink errorLog = NavigationUtils.loggerFor(authHolder).getSink();
                Throwable throwable = exception;
                Intrinsics.checkNotNullExpressionValue(throwable, "e");
                // Logging comes before the emitter is signalled, so the failure is recorded even
                // when the downstream has already been disposed.
                errorLog.logError("Firebase Anonymous login was failed.", exception);
                // When tryOnError
                // returns false, the error goes to ErrorReporter instead.
                if (!emitter.tryOnError(throwable)) {
                    RxJavaPlugins.onError(throwable);
                    return;
                }
                return;
            // Every kind other than 0 lands here; only the logged message differs from the
            // anonymous-login branch.
            default:
                FirebaseAuthHolder authHolder2 = this.holder;
                SingleEmitter emitter2 = this.emitter;
                Intrinsics.checkNotNullParameter(authHolder2, "this$0");
                Intrinsics.checkNotNullParameter(emitter2, "$emitter");
                LogSink errorLog2 = NavigationUtils.loggerFor(authHolder2).getSink();
                Throwable throwable2 = exception;
                Intrinsics.checkNotNullExpressionValue(throwable2, "e");
                errorLog2.logError("Firebase Auth token cannot be received.", exception);
                if (!emitter2.tryOnError(throwable2)) {
                    RxJavaPlugins.onError(throwable2);
                    return;
                }
                return;
        }
    }

    /**
     * kind picks the branch: 0 for anonymous login, anything else for the token.
     */
    public AuthFailureListener(FirebaseAuthHolder firebaseAuthHolder, SingleEmitter singleEmitter, int kind) {
        this.kind = kind;
        this.holder = firebaseAuthHolder;
        this.emitter = singleEmitter;
    }
}
