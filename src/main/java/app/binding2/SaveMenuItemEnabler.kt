/*
 * Enables the edit-profile save item only when the state is the HiddenState object itself; any
 * other state or null disables it.
 */
package app.binding2

import app.events.HiddenState
import app.events.ViewState
import app.databinding.EditProfileBinding
import se.velrivik.pitch.kbfc.R

class SaveMenuItemEnabler(val binding: EditProfileBinding) : Function1<ViewState?, Unit> {

    override fun invoke(state: ViewState?) {
        binding.toolbar.menu.findItem(R.id.save).isEnabled = state === HiddenState
    }
}
