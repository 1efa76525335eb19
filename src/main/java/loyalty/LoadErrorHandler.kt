package loyalty

import app.events.ErrorState
import app.events.HiddenState

/** A failed profile save: the form shows the error; the retry goes back to the form. */
class LoadErrorHandler(private val viewModel: EditProfileViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.state.postValue(ErrorState(error, false, null, { viewModel.state.postValue(HiddenState) }))
    }
}
