/*
 * Returns the feed's id by delegating invoke to the Feed::id property reference.
 */
package se.velrivik.pitch.ui.fragment

import se.velrivik.pitch.model.entities.response.Feed

internal object FeedIdGetter : (Feed) -> Long by Feed::id
