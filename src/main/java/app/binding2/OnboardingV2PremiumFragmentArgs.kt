/*
 * Navigation arguments for the premium onboarding screen, holding a single subscription source
 * view. Equality, hash and text depend on that value alone. The no-arg constructor and fromBundle
 * both fall back to ONBOARDING when no value is given.
 */
package app.binding2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView

class OnboardingV2PremiumFragmentArgs(
    val premiumPath: SubscriptionSourceView
) : NavArgs {

    constructor() : this(
        premiumPath = SubscriptionSourceView.ONBOARDING
    )

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingV2PremiumFragmentArgs {
            // A value is read from the bundle only when the premiumPath key is reported present;
            // otherwise the ONBOARDING default applies.
            val premiumPath: SubscriptionSourceView = if (BundleUtils.hasKey(bundle, "bundle", OnboardingV2PremiumFragmentArgs::class.java, "premiumPath")) {
                // Throws at runtime if the type can be stored in a bundle neither as Parcelable
                // nor as Serializable; an enum type passes because Java enums are Serializable.
                if (!Parcelable::class.java.isAssignableFrom(SubscriptionSourceView::class.java) && !Serializable::class.java.isAssignableFrom(SubscriptionSourceView::class.java)) {
                    throw UnsupportedOperationException(SubscriptionSourceView::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected with an exception instead of
                // being replaced by the default.
                bundle.get("premiumPath") as SubscriptionSourceView?
                    ?: throw IllegalArgumentException("Argument \"premiumPath\" is marked as non-null but was passed a null value.")
            } else {
                SubscriptionSourceView.ONBOARDING
            }
            return OnboardingV2PremiumFragmentArgs(premiumPath)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnboardingV2PremiumFragmentArgs) return false
        return premiumPath == other.premiumPath
    }

    override fun hashCode() = premiumPath.hashCode()
    override fun toString() = "OnboardingV2PremiumFragmentArgs(premiumPath=$premiumPath)"
}
