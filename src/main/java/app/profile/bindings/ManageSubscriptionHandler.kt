/*
 * Each invocation requests the customer portal URL through the account view model's API, sending a
 * failure to StripePortalErrorHandler and the URL to StripeUrlHandler; the Setting is ignored.
 */
package app.profile.bindings

import app.viewmodel2.StripePortalErrorHandler
import app.viewmodel2.StripeUrlHandler
import io.reactivex.rxkotlin.subscribeBy
import se.velrivik.pitch.model.entities.Setting
import se.velrivik.pitch.ui.fragment.profile.SettingsFragment

class ManageSubscriptionHandler(private val fragment: SettingsFragment) : Function1<Setting, Unit> {
    override fun invoke(it: Setting) {
        with(fragment.accountViewModel) {
            // subscribeBy takes the error callback first, so the argument order matters; the
            // subscription is passed to addDisposable on the view model.
            addDisposable(
                pitchApi.getCustomerPortalUrl()
                    .subscribeBy(
                        StripePortalErrorHandler(this),
                        StripeUrlHandler(this)
                    )
            )
        }
    }

}
