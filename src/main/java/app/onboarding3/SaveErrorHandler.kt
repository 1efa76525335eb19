/*
 * On a failed profile save, clears the loading flag and shows the error's message as a toast.
 */
package app.onboarding3

import se.velrivik.pitch.utils.errorMessage
import se.velrivik.pitch.utils.showToast

class SaveErrorHandler(private val viewModel: ProfileFormViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        val e = it
        viewModel.loadingState.postValue(false)
        viewModel.appContext.showToast(e.errorMessage(viewModel.appContext))
    }
}
