package se.velrivik.pitch.ui.fragment.onboarding.v2

import androidx.navigation.NavDirections
import app.onboarding2.PremiumNavigationArgs
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView

/**
 * The premium check's navigation action (to the premium screen with its source), as the
 * onboarding graph declares it.
 */
class CheckPremiumFragmentDirections private constructor() {
    companion object {
        fun actionCheckPremiumToNavPremium(
            premiumPath: SubscriptionSourceView = SubscriptionSourceView.ONBOARDING
        ): NavDirections = PremiumNavigationArgs(premiumPath)
    }
}
