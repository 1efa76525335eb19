/*
 * Runs when the comment action fires on the article screen. If the loaded article can be accessed,
 * it logs a content event for it. If not, it leaves the screen for the premium subscription flow.
 * In either case, it then opens the keyboard on the comment input if the navigation arguments ask
 * for it.
 */
package app.binding2

import androidx.navigation.fragment.findNavController
import analytics.AnalyticsContextHolder
import app.analytics.events.ContentEvent
import params.ParamType
import app.databinding.ArticleDetailsBinding
import app.navigation.directions.ActionGlobalGoPremium
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView
import se.velrivik.pitch.ui.fragment.ArticleDetailsFragment
import se.velrivik.pitch.utils.navigateSafe
import se.velrivik.pitch.utils.showKeyboard

class ArticleCommentAction(
    private val fragment: ArticleDetailsFragment,
    private val binding: ArticleDetailsBinding
) : () -> Unit {

    override fun invoke() {
        val feed = fragment.viewModel.article.value
        if (feed != null) {
            if (feed.canAccess()) {
                ContentEvent(ParamType.ARTICLE, feed.objectId, 0).track(AnalyticsContextHolder.context)
            } else {
                // Popping first takes the article off the back stack, so the premium destination
                // replaces it instead of stacking above it.
                fragment.findNavController().popBackStack()
                fragment.findNavController().navigateSafe(ActionGlobalGoPremium(SubscriptionSourceView.ARTICLE))
            }
        }
        if (fragment.navArgs.showKeyboard) {
            binding.commentInput.showKeyboard()
        }
    }
}
