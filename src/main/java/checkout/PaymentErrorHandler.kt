/*
 * Handles a failed request for an address by stopping the loading indicator and offering the view
 * model a retry that resubmits that address. When the view model does not report the error as
 * network-handled, it logs it and routes by error type.
 */
package checkout

import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.model.entities.response.shop.Address
import se.velrivik.pitch.utils.AppEvents
import se.velrivik.pitch.utils.errorMessage
import se.velrivik.pitch.utils.logger
import se.velrivik.pitch.utils.showToast

class PaymentErrorHandler(
    val owner: CartViewModel,
    val address: Address?
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        owner.isLoading.postValue(false)

        val retry = AddressRetryAction(owner, address)

        if (!owner.handleNetworkError(t, retry)) {
            owner.logger().info.log(t.localizedMessage ?: "", t)
            // The type comes from the throwable or, failing that, its direct cause; anything else
            // falls to the toast branch.
            val exception = t as? ForzaException ?: t.cause as? ForzaException

            when (exception?.getType()) {
                "gss_unauthorized", "gss_token_error" -> AppEvents.handleGssAuthError()
                "gss_email_is_not_confirmed" -> AppEvents.postNetworkState(true)
                else -> owner.appContext.showToast(
                    t.errorMessage(owner.appContext)
                )
            }
        }
    }
}
