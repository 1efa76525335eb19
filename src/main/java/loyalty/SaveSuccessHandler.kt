package loyalty

import app.events.HiddenState
import se.velrivik.pitch.model.entities.response.User

/** A saved profile: the form is shown again, with no unsaved changes left. */
class SaveSuccessHandler(private val viewModel: EditProfileViewModel) : (User) -> Unit {
    override fun invoke(user: User) {
        viewModel.isDirty.postValue(false)
        viewModel.state.postValue(HiddenState)
    }
}
