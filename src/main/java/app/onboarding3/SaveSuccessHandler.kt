/*
 * On a successful save, clears loading, shows the saved toast and posts a null save result as the
 * completion signal.
 */
package app.onboarding3

import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.utils.showToast

class SaveSuccessHandler(private val viewModel: ProfileFormViewModel) : (User) -> Unit {
    override fun invoke(it: User) {
        viewModel.loadingState.postValue(false)
        viewModel.appContext.showToast(R.string.saved)
        viewModel.saveResult.postValue(null)
    }
}
