/*
 * Defines one story item as a Room row whose primary key storyItemId is supplied by the caller
 * rather than generated, and storyCollectionId points at its parent collection. Besides the media
 * links, thumbnails and promo text, the row keeps counters, flags and an ordering value.
 */
package app.local

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.story.StoryOrientation
import se.velrivik.pitch.model.entities.story.StoryStatus
import se.velrivik.pitch.model.entities.story.StoryType

/**
 * mLiked is the only var, so the like flag can be changed on an existing instance, while every
 * other field changes only through a new instance.
 */
@Entity
data class LocalStoryItem(
    @PrimaryKey(autoGenerate = false)
    val storyItemId: Long,
    val storyCollectionId: Long,
    val insertedAt: Date?,
    val createdAt: Date?,
    var mLiked: Boolean,
    val mLikes: Long,
    val orientation: StoryOrientation,
    val playlistUrl: String?,
    val smallThumbnailUrl: String?,
    val largeThumbnailUrl: String?,
    val type: StoryType,
    val mLatestComments: List<Comment>?,
    val mCommentsCount: Long,
    val mTitle: String?,
    val duration: Long,
    val mViews: Long,
    val mViewed: Boolean,
    val teamId: Long,
    val commented: Boolean,
    val storageId: String?,
    val isPremium: Boolean,
    val matchStatus: StoryStatus?,
    val mLive: Boolean,
    val socketChannel: String?,
    val ordering: Int,
    val promoLink: String?,
    val promoTitle: String?,
    val promoSubtitle: String?
)
