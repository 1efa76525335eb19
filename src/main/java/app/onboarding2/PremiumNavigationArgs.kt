/*
 * Navigation directions for the checkPremium-to-premium action, carrying one premiumPath argument
 * that defaults to ONBOARDING. Being a data class, two instances are equal when their premiumPath
 * values match.
 */
package app.onboarding2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView
import se.velrivik.pitch.kbfc.R

data class PremiumNavigationArgs(
    val premiumPath: SubscriptionSourceView = SubscriptionSourceView.ONBOARDING
) : NavDirections {

    override fun getActionId(): Int = R.id.action_checkPremium_to_premium

    /**
     * Picks the Bundle method at runtime from the type of SubscriptionSourceView: Parcelable wins,
     * Serializable comes second, and if the type is neither, the Bundle returned is empty.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SubscriptionSourceView::class.java)) {
            result.putParcelable("premiumPath", this.premiumPath as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SubscriptionSourceView::class.java)) {
            result.putSerializable("premiumPath", this.premiumPath as Serializable)
        }
        return result
    }

    override fun toString(): String = "ActionCheckPremiumToPremium(premiumPath=$premiumPath)"
}
