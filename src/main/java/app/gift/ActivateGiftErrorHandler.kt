/*
 * Error callback for gift activation: clears the view model's loading flag, then shows the error's
 * message as a toast.
 */
package app.gift

import se.velrivik.pitch.utils.errorMessage
import se.velrivik.pitch.utils.showToast

class ActivateGiftErrorHandler(private val viewModel: GiftActivationViewModel) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        viewModel.isLoading.postValue(false)
        viewModel.appContext.showToast(error.errorMessage(viewModel.appContext))
    }
}
