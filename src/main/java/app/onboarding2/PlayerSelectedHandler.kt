/*
 * On player selection, calls the fragment's hide, stores the player in the form, then submits the
 * step's first answer.
 */
package app.onboarding2

import se.velrivik.pitch.model.entities.chat.OnboardingPlayer

class PlayerSelectedHandler(private val owner: PlayerSelectFragment) : (OnboardingPlayer) -> Unit {
    override fun invoke(player: OnboardingPlayer) {
        owner.hide()
        owner.viewModel.onboardingForm.player.value = player
        owner.viewModel.submitAnswer(owner.answers?.get(0), owner.currentStep)
    }
}
