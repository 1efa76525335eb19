/*
 * Shows the premium screen during onboarding with back handling turned off. It hands its
 * navigation arguments to the base class as the source state, and each time the binding is created
 * it records an onboarding subscription analytics event after the base setup has run.
 */
package se.velrivik.pitch.ui.fragment

import android.os.Bundle
import androidx.navigation.NavArgs
import androidx.navigation.fragment.navArgs
import app.binding2.OnboardingV2PremiumFragmentArgs
import app.binding2.PremiumFragment
import app.databinding.MainScreenBinding
import app.onboarding4.OnboardingSubscription
import analytics.AnalyticsContextHolder

class OnboardingV2PremiumFragment : PremiumFragment<OnboardingV2PremiumFragmentArgs>() {

    override fun isBackHandlingEnabled(): Boolean = false

    val navArgs: OnboardingV2PremiumFragmentArgs by navArgs()

    override fun getSourceState(): OnboardingV2PremiumFragmentArgs = navArgs

    override fun onBindingCreated(binding: MainScreenBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        OnboardingSubscription.track(AnalyticsContextHolder.context)
    }
}
