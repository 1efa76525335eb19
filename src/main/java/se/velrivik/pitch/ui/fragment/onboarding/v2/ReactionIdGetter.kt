/*
 * Exposes the reaction's id, which may be null, as a plain function value.
 */
package se.velrivik.pitch.ui.fragment.onboarding.v2

import se.velrivik.pitch.model.entities.response.onboarding.Reaction

object ReactionIdGetter : Function1<Reaction, String?> {
    override fun invoke(reaction: Reaction): String? {
        return reaction.id
    }
}
