/*
 * Provides two RxJava consumers chosen by kind. Kind 0 receives a Disposable and calls
 * CurrentUser.resubscribe when UserResults reports that no user has loaded yet or the last load
 * failed. Any other kind stores the emitted User as the current user.
 */
package app.content;

import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.response.User;

public final class UserUpdateConsumer implements io.reactivex.functions.Consumer<Object> {
    public static final UserUpdateConsumer RESET_IF_MISSING = new UserUpdateConsumer(0);
    public static final UserUpdateConsumer SET_USER = new UserUpdateConsumer(1);
    public final int kind;

    public UserUpdateConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object t) {
        int kind = this.kind;
        if (kind == 0) {
            io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) t;
            boolean missingOrFailed = UserResults.lastLoadMissingOrFailed();
            // no user yet, or the last load failed
            if (missingOrFailed) {
                CurrentUser.INSTANCE.resubscribe();
            }
        } else {
            // Any value that is not a User fails this cast with a ClassCastException.
            CurrentUser.INSTANCE.setUser((User) t);
        }
    }
}
