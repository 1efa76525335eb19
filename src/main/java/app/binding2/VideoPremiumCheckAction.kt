/*
 * Checks access to the loaded video. It first hides the keyboard when the screen was opened with
 * showKeyboard. Then, if a video is loaded and canAccess is false, it leaves the screen and opens
 * the premium flow with the VIDEO source.
 */
package app.binding2

import androidx.navigation.fragment.NavHostFragment
import app.databinding.VideoDetailsBinding
import app.navigation.directions.ActionGlobalGoPremium
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView
import se.velrivik.pitch.ui.fragment.VideoDetailsFragment
import se.velrivik.pitch.utils.NavigationUtils

class VideoPremiumCheckAction (private  val fragment: VideoDetailsFragment,
                               private val binding: VideoDetailsBinding) : () -> Unit {
    override fun invoke() {
        if (fragment.args.showKeyboard) {
            NavigationUtils.hideKeyboard(binding.commentInput)
        }

        with (fragment.viewModel.video.value) {
            this?.let {
                if (!this.canAccess()) {
                    // The video screen is popped before navigating, so backing out of the premium
                    // screen does not return to the inaccessible video.
                    NavHostFragment.findNavController(fragment).popBackStack()
                    NavigationUtils.navigateTo(NavHostFragment.findNavController(fragment), ActionGlobalGoPremium(SubscriptionSourceView.VIDEO))
                }
                Unit
            }
        }
    }
}
