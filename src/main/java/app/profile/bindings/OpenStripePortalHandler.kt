/*
 * Navigates from settings to the customer portal destination, passing the given URL under the
 * bundle key "url", with no navigation options or extras.
 */
package app.profile.bindings

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.fragment.profile.SettingsFragment

class OpenStripePortalHandler(private val fragment: SettingsFragment) : Function1<String, Unit> {
    override fun invoke(url: String) {
        fragment.findNavController().navigate(
            R.id.action_settings_to_stripeCustomerPortal, bundleOf(
                "url" to url
            ), null, null
        )
    }

}
