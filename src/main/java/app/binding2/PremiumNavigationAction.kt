/*
 * Navigates from the held EarnPointsInfoFragment to the premium screen through the global premium
 * action with no source view. As a () -> Unit it fits any plain callback.
 */
package app.binding2

import androidx.navigation.fragment.findNavController
import app.navigation.directions.ActionGlobalGoPremium
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView
import se.velrivik.pitch.ui.fragment.EarnPointsInfoFragment
import se.velrivik.pitch.utils.NavigationUtils

class PremiumNavigationAction(private val fragment: EarnPointsInfoFragment): () -> Unit {

    override fun invoke() {
        NavigationUtils.navigate(fragment.findNavController(), ActionGlobalGoPremium(
            SubscriptionSourceView.NO_ARGUMENT
        ))
    }
}
