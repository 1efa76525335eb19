/*
 * Describes a pending share: its url, item, optional target component, optional success flag and
 * analytics event name. From the item it derives two values lazily, each computed once on first
 * read.
 */
package app.sharing

import params.ParamType
import android.content.ComponentName
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.model.entities.response.Type
import se.velrivik.pitch.model.entities.response.Video
import se.velrivik.pitch.model.entities.social.Poll
import se.velrivik.pitch.model.entities.social.Quiz
import se.velrivik.pitch.model.entities.story.StoryItem
import app.share.ShareExtras
import app.share.ShareItem

internal data class SharePendingEvent(
		val url: String,
		val item: ShareItem,
		val componentName: ComponentName?,
		val success: Boolean?,
		val analyticsEventName: String?
) : ShareEvent() {

	/**
	 * This lazy value and paramType are declared outside the constructor, so they take no part in
	 * equals, hashCode or copy.
	 */
	val count: Int by lazy { ShareExtras.spreadHashCode(item) }

	/**
	 * Maps the item's runtime type to a ParamType. A Feed of any type other than ARTICLE or VIDEO
	 * counts as LIVE_STREAM, and an item of none of the listed types gives null.
	 */
	val paramType: ParamType? by lazy {
		when (item) {
			is StoryItem -> item.type.paramType
			is Video -> ParamType.VIDEO
			is Quiz -> ParamType.QUIZ
			is Poll -> ParamType.POLL
			is Feed -> {
				when (item.type) {
					Type.ARTICLE -> ParamType.ARTICLE
					Type.VIDEO -> ParamType.VIDEO
					else -> ParamType.LIVE_STREAM
				}
			}
			else -> null
		}
	}
}
