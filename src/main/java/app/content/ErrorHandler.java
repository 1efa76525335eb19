/*
 * Provides two RxJava consumers chosen by kind. Kind 0 (USER_LOAD_FAILURE) passes a failed user
 * load to UserResults. Any other kind (GUEST_REGISTER_FAILURE) treats the throwable as a failed
 * guest registration: it emits a login-open event when the error asks for sign-in and reports the
 * error to Crashlytics.
 */
package app.content;

import java.util.Objects;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.data.UserRepository;

import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.ForzaException;
import se.velrivik.pitch.model.RegisterUserError;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.utils.AppEvents;
import se.velrivik.pitch.utils.Loggers;
import se.velrivik.pitch.utils.OnOpenLoginParams;

public final class ErrorHandler implements io.reactivex.functions.Consumer<Object> {
    public static final ErrorHandler USER_LOAD_FAILURE = new ErrorHandler(0);
    /**
     * 0 selects the user-load path; any other value selects the registration path.
     */
    public final int kind;

    public ErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object t) {
        switch (this.kind) {
            case 0:
                Throwable th = (Throwable) t;
                UserResults.publishFailure(th);
                // Only checks that the Loggers singleton exists; nothing is logged here.
                Objects.requireNonNull(Loggers.INSTANCE);
                return;
            default:
                Throwable th2 = (Throwable) t;
                int flags = UserRepository.DEFAULT_FLAGS;
                boolean signInRequired = true;
                // signInRequired stays true only for a ForzaException whose type equals
                // "sign_in_required"; any other error, including a ForzaException of another type,
                // clears it.
                if (!(th2 instanceof ForzaException) || !kotlin.jvm.internal.Intrinsics.areEqual(((ForzaException) th2).getType(), "sign_in_required")) {
                    signInRequired = false;
                }
                if (signInRequired) {
                    AppEvents.appEvents.onNext(new OnOpenLoginParams(true));
                }
                FirebaseCrashlytics.getInstance().log("GuestRegisterFailed");
                FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
                User user = CurrentUser.getUser();
                // The user id is read at report time, and a missing user or message appears as
                // "null", e.g. "Error creating user: null userId: null".
                RegisterUserError registerUserError = new RegisterUserError("Error creating user: " + th2.getMessage() + " userId: " + (user == null ? null : user.getId()), th2);
                reporter.recordException(registerUserError);
                return;
        }
    }

    public static final ErrorHandler GUEST_REGISTER_FAILURE = new ErrorHandler(1);
}
