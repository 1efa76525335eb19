package app.content;

import java.util.Objects;

import app.prefs.ShopPreferences;

import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.utils.Loggers;

/**
 * Publishes a loaded user first, then updates the shop flags from it.
 */
public final class UserLoadedConsumer implements eg.e_2 {
    public static final UserLoadedConsumer INSTANCE = new UserLoadedConsumer();

    @Override
    public final void accept(Object t) {
        User user = (User) t;
        CurrentUser.userSubject.d(new ph.h_2<>(user));
        ShopPreferences shopPreferences = CurrentUser.shopPreferences;
        if (shopPreferences != null) {
            shopPreferences.setGssEmailVerificationRequired(!o3.j_2.a(user.isEmailConfirmed(), Boolean.TRUE));
            // GssStateConsumer clears needsRefresh, so syncing runs only until a GSS state
            // arrives.
            if (CurrentUser.needsRefresh) {
                CurrentUser.syncShopLogin();
            }
            Objects.requireNonNull(Loggers.INSTANCE);
        } else {
            o3.j_2.l("shopPreferences");
            // shopPreferences must be set before any user arrives; otherwise this ends in a
            // NullPointerException.
            throw null;
        }
    }
}
