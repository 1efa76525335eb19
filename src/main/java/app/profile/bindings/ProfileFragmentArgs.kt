/*
 * Reads the profile screen's navigation argument from a Bundle. isOnboardingRequired falls back to
 * false when the key is absent.
 */
package app.profile.bindings

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProfileFragmentArgs(
    val isOnboardingRequired: Boolean = false
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = ProfileFragmentArgs::class.java.classLoader
            val isOnboardingRequired: Boolean
            // A missing key and a stored false both end up as false.
            if (bundle.containsKey("isOnboardingRequired")) {
                isOnboardingRequired = bundle.getBoolean("isOnboardingRequired")
            } else {
                isOnboardingRequired = false
            }
            return ProfileFragmentArgs(isOnboardingRequired)
        }
    }
}
