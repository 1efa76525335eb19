/*
 * Binds one feed at construction and forwards each call to feedViewModel.like.
 */
package se.velrivik.pitch.ui.fragment

import se.velrivik.pitch.model.entities.response.Feed

internal class FeedLikeAction(private val fragment: FeedFragment, private val feed: Feed) : () -> Unit {

    override fun invoke() {
        fragment.feedViewModel.like(feed)
    }
}
