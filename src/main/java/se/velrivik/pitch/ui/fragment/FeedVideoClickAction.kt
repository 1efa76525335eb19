/*
 * Opens a tapped video feed item, sending users without access to the premium screen with a VIDEO
 * source.
 */
package se.velrivik.pitch.ui.fragment

import android.view.View
import androidx.navigation.fragment.findNavController
import app.navigation.directions.ActionGlobalGoPremium
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.model.entities.response.Type
import se.velrivik.pitch.utils.NavigationUtils
import app.binding2.ActionFeedToVideoDetails

internal class FeedVideoClickAction(private val fragment: FeedFragment) : (View, Feed) -> Unit {

    override fun invoke(view: View, feed: Feed) {
        val dir = if (!feed.canAccess()) {
            ActionGlobalGoPremium(SubscriptionSourceView.VIDEO)
        } else {
            // The flags are: livestream when the type is LIVESTREAM, open comments when
            // R.id.comment was tapped, and live status with null read as false.
            ActionFeedToVideoDetails(feed.id, feed.type == Type.LIVESTREAM, view.id == R.id.comment, feed.live ?: false)
        }
        NavigationUtils.navigate(fragment.findNavController(), dir)
    }
}
