/*
 * Posts the portal URL to lazyPortalUrl, whose holder is created here on first access if needed.
 */
package app.viewmodel2

import se.velrivik.pitch.model.entities.response.StripeUrl

class StripeUrlHandler(val viewModel: MatchHubViewModel) : (StripeUrl) -> Unit {

    override fun invoke(stripeUrl: StripeUrl) {
        viewModel.lazyPortalUrl.value.postValue(stripeUrl.url)
    }
}
