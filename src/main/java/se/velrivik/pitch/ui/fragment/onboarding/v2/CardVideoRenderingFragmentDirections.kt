/*
 * Builds NavDirections without arguments for the card video screen's two actions.
 */
package se.velrivik.pitch.ui.fragment.onboarding.v2

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import se.velrivik.pitch.kbfc.R

/**
 * The card video's navigation actions, as the onboarding graph declares them.
 */
class CardVideoRenderingFragmentDirections private constructor() {
    companion object {
        /**
         * Each call makes a new ActionOnlyNavDirections. Navigating fails when the current
         * destination has no action with this id.
         */
        fun actionCardVideoRenderingToCheckPremiumFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_cardVideoRendering_to_checkPremium)

        fun actionCardVideoRenderingToPostPremiumFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_cardVideoRendering_to_postPremiumFragment)
    }
}
