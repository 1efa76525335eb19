/*
 * Predicate that is true exactly when an OnboardingPlayer value is present.
 */
package app.content

import se.velrivik.pitch.model.entities.chat.OnboardingPlayer

object IsOnboardingPlayerPresent : (OnboardingPlayer?) -> Boolean {
    override fun invoke(player: OnboardingPlayer?): Boolean = player != null
}
