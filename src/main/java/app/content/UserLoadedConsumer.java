/*
 * Publishes each loaded user through UserResults and then updates the shop preferences. It records
 * whether GSS email verification is still required and, if the current user is flagged for
 * refresh, syncs the shop login again; uninitialised shop preferences make it throw.
 */
package app.content;

import java.util.Objects;

import app.prefs.ShopPreferences;

import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.utils.Loggers;

public final class UserLoadedConsumer implements io.reactivex.functions.Consumer<Object> {
    public static final UserLoadedConsumer INSTANCE = new UserLoadedConsumer();

    @Override
    public final void accept(Object t) {
        User user = (User) t;
        // Published before the preferences check, so the user goes out even if that check throws.
        UserResults.publishUser(user);
        ShopPreferences shopPreferences = CurrentUser.shopPreferences;
        if (shopPreferences != null) {
            // Anything other than TRUE, including null, counts as unconfirmed and so requires
            // verification.
            shopPreferences.setGssEmailVerificationRequired(!kotlin.jvm.internal.Intrinsics.areEqual(user.isEmailConfirmed(), Boolean.TRUE));
            if (CurrentUser.INSTANCE.getNeedsRefresh()) {
                CurrentUser.INSTANCE.syncShopLogin();
            }
            Objects.requireNonNull(Loggers.INSTANCE);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("shopPreferences");
            throw null;
        }
    }
}
