/*
 * Provides two RxJava consumers chosen by kind. Kind 0 takes a new GSSLoginState: it logs it,
 * clears the current user's refresh flag and stores both the state and its login-required flag in
 * the shop preferences. Any other kind reports the received throwable through the error logger.
 */
package app.content;

import app.prefs.BasePreferences;
import app.prefs.ShopPreferences;

import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.response.shop.GSSLoginState;
import se.velrivik.pitch.ui.ForzaApplication;
import se.velrivik.pitch.utils.NavigationUtils;

public final class GssStateConsumer implements io.reactivex.functions.Consumer<Object> {
    public static final GssStateConsumer GSS_INVALIDATED = new GssStateConsumer(0);
    public static final GssStateConsumer GSS_ERROR = new GssStateConsumer(1);
    public final int kind;

    public GssStateConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object t) {
        int kind = this.kind;
        if (kind == 0) {
            GSSLoginState state = (GSSLoginState) t;
            CurrentUser currentUser = CurrentUser.INSTANCE;
            NavigationUtils.loggerFor(CurrentUser.INSTANCE).getInfo().log("User GSS status invalidated");
            // Cleared before the preferences are touched, so the flag is false even when the
            // uninitialised-property check below throws.
            CurrentUser.INSTANCE.setNeedsRefresh(false);
            ShopPreferences shopPreferences = CurrentUser.shopPreferences;
            // A null field means the Kotlin lateinit property was never set; the Intrinsics call
            // throws UninitializedPropertyAccessException, so the following throw is never
            // reached.
            if (shopPreferences != null) {
                shopPreferences.setGssTokenExpired(state.getLoginRequired());
                // The field is read a second time and gets the same null check.
                ShopPreferences shopPreferences2 = CurrentUser.shopPreferences;
                if (shopPreferences2 != null) {
                    shopPreferences2.getGssLoginState().setValue(state);
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("shopPreferences");
                    throw null;
                }
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("shopPreferences");
                throw null;
            }
        } else {
            Throwable th = (Throwable) t;
            // The logger here is keyed on this consumer, whereas the kind 0 path uses CurrentUser.
            NavigationUtils.loggerFor(this).getError().report(th.toString(), th);
        }
    }
}
