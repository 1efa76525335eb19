/*
 * On a wardrobe load failure, shows the throwable's error message as a toast and posts false to
 * isLoading.
 */
package app.shop

import se.velrivik.pitch.utils.errorMessage
import se.velrivik.pitch.utils.showToast

class WardrobeLoadErrorHandler(private val viewModel: WardrobeViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.appContext.showToast(throwable.errorMessage(viewModel.appContext))
        viewModel.isLoading.postValue(false)
    }
}
