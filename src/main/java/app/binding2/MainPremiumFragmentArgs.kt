/*
 * Reads the single premiumPath navigation argument from a Bundle and uses
 * SubscriptionSourceView.NO_ARGUMENT when the key is absent.
 */
package app.binding2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView
import java.io.Serializable

data class MainPremiumFragmentArgs(
    val premiumPath: SubscriptionSourceView = SubscriptionSourceView.NO_ARGUMENT
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MainPremiumFragmentArgs {
            bundle.classLoader = MainPremiumFragmentArgs::class.java.classLoader
            val __premiumPath : SubscriptionSourceView?
            if (bundle.containsKey("premiumPath")) {
                // The check looks at the class, not the stored value, so for a given
                // SubscriptionSourceView it either passes on every call or throws
                // UnsupportedOperationException on every call.
                if (Parcelable::class.java.isAssignableFrom(SubscriptionSourceView::class.java)
                        ||
                        Serializable::class.java.isAssignableFrom(SubscriptionSourceView::class.java)) {
                    // The cast throws ClassCastException if the key holds a value of some other
                    // type.
                    __premiumPath = bundle.get("premiumPath") as SubscriptionSourceView?
                } else {
                    throw UnsupportedOperationException(SubscriptionSourceView::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but maps to null is rejected here, while a missing key
                // gets NO_ARGUMENT below.
                if (__premiumPath == null) {
                    throw IllegalArgumentException("Argument \"premiumPath\" is marked as non-null but was passed a null value.")
                }
            } else {
                __premiumPath = SubscriptionSourceView.NO_ARGUMENT
            }
            return MainPremiumFragmentArgs(__premiumPath)
        }
    }
}
