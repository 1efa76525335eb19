/*
 * Error callback for ProductViewModel: lowers the loading flag, picks a reaction from the
 * ForzaException type found on the error or its cause, then posts the done event.
 */
package app.shop

import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.utils.AppEvents
import se.velrivik.pitch.utils.NavigationUtils

class ForzaErrorHandler(private val owner: ProductViewModel) : Function1<Throwable, Unit> {

    override fun invoke(th: Throwable) =
        with(owner) {
            loading.postValue(false)
            // A non-Forza error gives a null type and falls to the toast.
            when ((th as? ForzaException ?: th.cause as? ForzaException)?.type) {
                "gss_email_is_not_confirmed" -> AppEvents.postNetworkState(true)
                "gss_unauthorized",
                "gss_token_error" -> AppEvents.postLogout()
                else -> NavigationUtils.showToast(appContext, NavigationUtils.getErrorMessage(th, appContext))
            }
            doneEvent.postValue(null)
        }
}
