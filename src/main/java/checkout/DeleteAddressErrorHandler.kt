/*
 * Error callback for deleting an address. It clears the busy flag and logs the failure, then
 * reacts to the error type of a ForzaException found on the throwable or on its direct cause.
 */
package checkout

import app.shop.type
import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.utils.AppEvents
import se.velrivik.pitch.utils.ErrorUtil

class DeleteAddressErrorHandler(private val owner: AddressViewModel) : Lambda<Unit>(1),
        (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        owner.isBusy.postValue(false)
        ErrorUtil.getLogger(owner).log.error("Address cannot be deleted", e)
        val exception = (e as? ForzaException) ?: (e.cause as? ForzaException)
        // A throwable with no ForzaException gives a null type, which falls through to the toast
        // branch. Only the three listed types skip the toast and post an app event instead.
        when (exception?.type) {
            "gss_email_is_not_confirmed" -> {
                AppEvents.postNetworkState(true)
            }

            "gss_token_error", "gss_unauthorized" -> {
                AppEvents.postUnauthorized()
            }

            else -> {
                ErrorUtil.showErrorToast(owner.appContext, ErrorUtil.getErrorMessage(e, owner.appContext))
            }
        }
    }
}
