/*
 * Caches a feed topic as a Room row keyed by topicId. withComments returns an updated copy after
 * new comments arrive, and toFeed turns the row back into a Feed model.
 */
package app.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.model.entities.response.ImageDescription
import se.velrivik.pitch.model.entities.response.Type
import se.velrivik.pitch.model.entities.response.User

/**
 * typeId defaults to the string form of type and id joined by a colon. Because it is a default
 * parameter, copy() keeps the old typeId even when type or id are changed.
 */
@Entity
data class LocalTopic(
    @PrimaryKey(autoGenerate = false) @ColumnInfo(name = "topicId") val id: Long = 0,
    val insertedAt: Date? = null,
    val createdAt: Date? = null,
    val mLiked: Boolean = false,
    val mLikes: Long = 0,
    val mCommentsCount: Long = 0,
    val mTitle: String? = null,
    val mText: String? = null,
    val mViews: Long = 0,
    val commented: Boolean = false,
    val isPremium: Boolean = false,
    val duration: Long = 0,
    val type: Type = Type.ALL,
    val mImages: List<ImageDescription>? = null,
    val mLatestComments: List<Comment>? = null,
    val mUser: User? = null,
    val ordering: Int = 0,
    val typeId: String = "$type:$id"
) {
    /** This row with the given latest comments and comment count (the rest unchanged). */
    fun withComments(latestComments: List<Comment>?, commentsCount: Long): LocalTopic =
        copy(mLatestComments = latestComments, mCommentsCount = commentsCount)

    /**
     * The two timestamps fall back to each other crosswise: Feed.createdAt takes insertedAt when
     * set, otherwise createdAt. For example, insertedAt null and createdAt X give X for both.
     * matchStatus is always null, a null comment list becomes empty, and ordering and typeId are
     * not passed on.
     */
    fun toFeed() = Feed(
        id = id,
        createdAt = insertedAt ?: createdAt,
        insertedAt = createdAt ?: insertedAt,
        mLiked = mLiked,
        mLikes = mLikes,
        mCommentsCount = mCommentsCount,
        mTitle = mTitle,
        mText = mText,
        mViews = mViews,
        type = type,
        commented = commented,
        user = mUser,
        isPremium = isPremium, matchStatus = null,
        mImages = mImages,
        duration = duration,
        mLatestComments = mLatestComments?: emptyList()
    )
}
