/*
 * Navigation directions for a global action carrying a SubscriptionSourceView, which defaults to
 * its NO_ARGUMENT member so callers may omit it.
 */
package app.navigation.directions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView
import se.velrivik.pitch.kbfc.R

data class ActionGlobalGoPremium(
    val premiumPath: SubscriptionSourceView = SubscriptionSourceView.NO_ARGUMENT 
) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_goPremium

    @Suppress("UNCHECKED_CAST")
    override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is tried first; if SubscriptionSourceView is an enum without Parcelable,
            // it takes the Serializable branch, since Kotlin enums are Serializable.
            if (Parcelable::class.java.isAssignableFrom(SubscriptionSourceView::class.java)) {
                result.putParcelable("premiumPath", this.premiumPath as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(SubscriptionSourceView::class.java)) {
                result.putSerializable("premiumPath", this.premiumPath as Serializable?)
            }
            return result
        }
}
