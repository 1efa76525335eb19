/*
 * Holds one cached feed entry with its match details, media URLs, like and comment state and
 * author, all immutable. Changes go through withComments and withLike, which return altered
 * copies, and toFeed turns the row back into the response-side Feed model. Rows are identified by
 * typeId, which combines the entry's type and numeric id.
 */
package app.local

import se.velrivik.pitch.model.entities.MatchStatus
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.model.entities.response.ImageDescription
import se.velrivik.pitch.model.entities.response.Type
import se.velrivik.pitch.model.entities.response.User
import java.util.Date

/**
 * Every field has a default, so a row can be built from partial data. typeId is computed from type
 * and id, which precede it: a type whose strId is "v" with id 42 gives "v:42". Because copy passes
 * the current typeId along, copying with a new id or type keeps the old key unless typeId is given
 * too.
 */
data class LocalFeed(val id: Long = 0,
                     val awayTeamBadgeUrl: String? = null,
                     val awayTeamName: String? = null,
                     val awayTeamScore: Int = 0,
                     val homeTeamBadgeUrl: String? = null,
                     val homeTeamName: String? = null,
                     val homeTeamScore: Int? = null,
                     val insertedAt: Date? = null,
                     val createdAt: Date? = null,
                     val kickoffAt: Date? = null,

                     val mLiked: Boolean = false,
                     val mLikes: Long = 0L,

                     val playlistUrl: String? = null,
                     val smallThumbnailUrl: String? = null,
                     val largeThumbnailUrl: String? = null,

                     val matchTimeMins: Int? = null,
                     val stadiumBackgroundUrl: String? = null,
                     val stadiumName: String? = null,
                     val tournamentName: String? = null,

                     val mCommentsCount: Long = 0,
                     val mTitle: String? = null,
                     val mText: String? = null,
                     val mViews: Long = 0,
                     val commented: Boolean = false,
                     val isPremium: Boolean = false,
                     val duration: Long = 0,
                     val type: Type = Type.ALL,
                     val matchStatus: MatchStatus? = null,
                     val mImages: List<ImageDescription>? = null,
                     val mLatestComments: List<Comment>? = null,
                     val mUser: User? = null,
                     val ordering: Int = 0,
                     val isLive: Boolean? = null,
                     val typeId: String = "${type.strId}:$id") {
  /** This row with the given latest comments and comment count (the rest unchanged). */
  fun withComments(latestComments: List<Comment>?, commentsCount: Long): LocalFeed =
      copy(mLatestComments = latestComments, mCommentsCount = commentsCount)

  /** This row with its like set to [liked]; the like count moves by one when the state changes. */
  fun withLike(liked: Boolean): LocalFeed =
      if (liked == mLiked) this else copy(mLiked = liked, mLikes = if (liked) mLikes + 1 else maxOf(0L, mLikes - 1))

  // Arguments are passed by position, so their order has to follow Feed's constructor. The two
  // timestamps fill in for each other: with insertedAt null and createdAt set, both Feed dates
  // take createdAt. Null latest comments become an empty list, and isLive is passed by name as
  // live.
  fun toFeed() =
      Feed(id,
              awayTeamBadgeUrl,
              awayTeamName,
              awayTeamScore,
              homeTeamBadgeUrl,
              homeTeamName,
              homeTeamScore,
              insertedAt ?: createdAt,
              createdAt ?: insertedAt,
              kickoffAt,
              mLiked,
              mLikes,
              playlistUrl,
              smallThumbnailUrl,
              largeThumbnailUrl,
              matchTimeMins,
              stadiumBackgroundUrl,
              stadiumName,
              tournamentName,
              type,
              mLatestComments ?: listOf(),
              mCommentsCount,
              mTitle,
              mText,
              mViews,
              commented,
              mUser,
              isPremium,
              matchStatus,
              mImages,
              duration,
              live = isLive)
}
