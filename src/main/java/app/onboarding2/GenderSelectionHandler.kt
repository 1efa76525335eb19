/*
 * Callback storing a selected gender in the form; any non-Gender argument stores null.
 */
package app.onboarding2

import se.velrivik.pitch.model.entities.Gender

class GenderSelectionHandler(private val fragment: GenderSelectFragment) : (Any?) -> Unit {
    override fun invoke(gender: Any?) {
        fragment.viewModel.onboardingForm.gender.value = gender as? Gender
    }
}
