/*
 * Shows or hides the toolbar's save menu item to match each Boolean it receives.
 */
package app.binding2

import app.databinding.EditProfileBinding
import se.velrivik.pitch.kbfc.R

class SaveMenuVisibilityHandler(
    private val binding: EditProfileBinding) : (Boolean) -> Unit {

    override fun invoke(isVisible: Boolean) {
        binding.toolbar.menu.findItem(R.id.save).isVisible = isVisible
        return
    }
}
