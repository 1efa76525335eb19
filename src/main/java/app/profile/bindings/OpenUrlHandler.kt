/*
 * Sends the profile screen to the top-up destination, carrying the given URL as the
 * ActionProfileToTopUp argument, through NavigationUtils.
 */
package app.profile.bindings

import androidx.navigation.fragment.findNavController
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment
import se.velrivik.pitch.utils.NavigationUtils

class OpenUrlHandler(private val fragment: ProfileFragment) : Function1<String, Unit> {
    override fun invoke(url: String) {
        NavigationUtils.navigate(fragment.findNavController(), ActionProfileToTopUp(url))
    }

}
