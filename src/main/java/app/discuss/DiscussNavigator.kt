/*
 * Function object that navigates away from the paged discussion fragment by passing each
 * NavDirections to navigateTo on the fragment's NavController.
 */
package app.discuss

import androidx.navigation.NavDirections
import se.velrivik.pitch.ui.fragment.discuss.PagedDiscussFragment
import se.velrivik.pitch.utils.navigateTo

class DiscussNavigator(private val fragment: PagedDiscussFragment) : (NavDirections) -> Unit {
    override fun invoke(directions: NavDirections) {
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateTo(directions)
    }
}
