/*
 * Shares a topic feed from the fragment's activity, tagged with the topic-shared event name.
 */
package app.binding2

import android.view.View
import app.share.ShareHelper
import app.share.ShareLinkCallback
import se.velrivik.pitch.model.entities.firebase.FirebaseEvents
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.ui.fragment.TopicDetailsFragmentNew

class TopicShareListener(val fragment: TopicDetailsFragmentNew) : Function2<View, Feed, Unit> {

    override fun invoke(view: View, feed: Feed) {
        val activity = fragment.requireActivity()
        // A feed with an override link is shared with that link directly; when overrideLink is
        // null, a Branch link is created and the result goes to ShareLinkCallback instead.
        feed.overrideLink?.let { link ->
            ShareHelper.shareLink(activity, feed, FirebaseEvents.SharedEventNames.TOPIC_SHARED, link)
        } ?: ShareHelper.createBranchLink(activity, feed, ShareLinkCallback(activity, feed, FirebaseEvents.SharedEventNames.TOPIC_SHARED))
    }
}
