/*
 * Opens a tapped feed item: articles the user cannot access lead to the premium screen, and the
 * rest lead to article details.
 */
package se.velrivik.pitch.ui.fragment

import android.view.View
import androidx.navigation.fragment.findNavController
import app.navigation.directions.ActionGlobalGoPremium
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.utils.NavigationUtils
import app.binding2.ActionFeedToArticleDetails

internal class FeedItemClickAction(private val fragment: FeedFragment) : (View, Feed) -> Unit {

    override fun invoke(view: View, feed: Feed) {
        val dir = if (!feed.canAccess()) {
            ActionGlobalGoPremium(SubscriptionSourceView.ARTICLE)
        } else {
            // The flag is true only when the tapped view is R.id.comment, for example the comment
            // icon rather than the card itself.
            ActionFeedToArticleDetails(feed.id, view.id == R.id.comment)
        }
        NavigationUtils.navigate(fragment.findNavController(), dir)
    }
}
