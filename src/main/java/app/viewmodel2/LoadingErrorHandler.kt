/*
 * Handles a loading failure by turning off the refreshing flag and then showing a toast with text
 * derived from the error.
 */
package app.viewmodel2

import se.velrivik.pitch.utils.errorText
import se.velrivik.pitch.utils.showCustomToast

class LoadingErrorHandler(val viewModel: DiscussViewModel) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        viewModel.refreshingSubject.postValue(false)
        showCustomToast(
            viewModel.appContext, errorText(error, viewModel.appContext)
        )
    }
}
