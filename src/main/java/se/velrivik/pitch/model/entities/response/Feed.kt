/*
 * Models one feed entry parsed from JSON with Gson, such as a match, video, livestream or article,
 * and also serves as a share source and a holder of observable counters. The parsed fields only
 * seed state: views, comments, likes, liked, title, text and images are each exposed through a
 * MutableLiveData that is created on first read and cached in a transient field. Later updates go
 * to that LiveData, not to the field. The Branch share object is likewise built once and reused.
 * The timer label is a LiveData that re-posts itself on the main looper while it is observed.
 */
package se.velrivik.pitch.model.entities.response

import io.branch.indexing.BranchUniversalObject
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.local.LocalLike
import app.share.ShareExtraKey
import app.share.ShareItem
import app.share.replaceExtras
import com.google.gson.annotations.SerializedName
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.CountersContainer
import se.velrivik.pitch.model.entities.MatchStatus
import se.velrivik.pitch.utils.isWithinNextDay
import se.velrivik.pitch.utils.currentLocale
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

data class Feed(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("away_team_badge_url") val awayTeamBadgeUrl: String? = null,
    @SerializedName("away_team_name") val awayTeamName: String? = null,
    @SerializedName("away_team_score") val awayTeamScore: Int = 0,
    @SerializedName("home_team_badge_url") val homeTeamBadgeUrl: String? = null,
    @SerializedName("home_team_name") val homeTeamName: String? = null,
    @SerializedName("home_team_score") val homeTeamScore: Int? = null,
    @SerializedName("inserted_at") val insertedAt: Date? = null,
    @SerializedName("created_at") val createdAt: Date? = null,
    @SerializedName("kickoff_at") val kickoffAt: Date? = null,
    @Transient private var mLiked: Boolean = false,
    @SerializedName("likes") var mLikes: Long = 0L,
    @SerializedName("playlist_url") val playlistUrl: String? = null,
    @SerializedName("small_thumbnail_url") val smallThumbnailUrl: String? = null,
    @SerializedName("large_thumbnail_url") val largeThumbnailUrl: String? = null,
    @SerializedName("match_time_mins") val matchTimeMins: Int? = null,
    @SerializedName("stadium_background_url") val stadiumBackgroundUrl: String? = null,
    @SerializedName("stadium_name") val stadiumName: String? = null,
    @SerializedName("tournament_name") val tournamentName: String? = null,
    @SerializedName("type") val type: Type = Type.ALL,
    @SerializedName("latest_comments") val mLatestComments: List<Comment>? = null,
    @SerializedName("comments_count") private val mCommentsCount: Long = 0,
    @SerializedName("title") private val mTitle: String? = null,
    @SerializedName("text") private val mText: String? = null,
    @SerializedName("views") private val mViews: Long = 0L,
    @SerializedName("is_commented") val commented: Boolean = false,
    @SerializedName("user") val user: User? = null,
    @SerializedName("premium") val isPremium: Boolean = false,
    @SerializedName("status") val matchStatus: MatchStatus?,
    @SerializedName("images") val mImages: List<ImageDescription>?,
    @SerializedName("duration") val duration: Long = 0L,
    @SerializedName("checkin_place") val checkinPlace: String? = null,
    @SerializedName("unanswered_count") val unansweredCount: Int = 0,
    @SerializedName("live") val live: Boolean? = null
) : Serializable, CountersContainer, ShareItem {

    // Non-premium content is always accessible. Premium content needs a current user whose
    // canAccessPremiumContent is true, and with no user the result is false.
    fun canAccess(): Boolean {
        if(isPremium) {
            CurrentUser.getUser()?.let {
                return it.canAccessPremiumContent
            }
            return false
        } else {
            return true
        }
    }

    /* Share Item */

    override fun getBranchUniversalObject(context: Context, contentIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE, localIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE): BranchUniversalObject {
        // The first call builds the object from the context and index modes it is given; every
        // later call returns the cached object and ignores its arguments. Because the cache is
        // transient, a deserialized copy builds it again.
        var buo = this.buo
        if (buo == null) {
            buo = BranchUniversalObject().apply {
                setCanonicalIdentifier(deeplinkPath)
                setCanonicalUrl("exampleclub://" + deeplinkPath)
                setTitle(mTitle)
                // 0 is a sentinel for a type with no share description resource, and it selects
                // the plain-text fallback below.
                val descriptionId = when (this@Feed.type) {
                    Type.VIDEO -> R.string.share_video_description
                    Type.LIVESTREAM, Type.HORIZONTAL_LIVE -> R.string.share_livestream_description
                    else -> 0
                }
                if (descriptionId != 0)
                    setContentDescription(context.getString(descriptionId).replaceExtras(getExtras(context)))
                else
                    setContentDescription(if (mText != null && mText.length >= 200) mText.substring(0, 200) else mText)
                // Image fallback: large thumbnail, first image, small thumbnail, stadium background
                (largeThumbnailUrl ?: mImages?.firstOrNull()?.url ?: smallThumbnailUrl ?: stadiumBackgroundUrl)?.let { imageUrl ->
                    setContentImageUrl(imageUrl)
                }
                setContentIndexingMode(contentIndexMode)
                setLocalIndexMode(localIndexMode)
            }
            this.buo = buo
        }
        return buo
    }

    // LIVESTREAM and HORIZONTAL_LIVE share the HORIZONTAL_LIVE name, so both produce the same
    // deeplink; for example, a LIVESTREAM with id 42 gives the path "HORIZONTAL_LIVE/42".
    override val contentType: String
        get() = when (type) {
            Type.HORIZONTAL_LIVE, Type.LIVESTREAM -> Type.HORIZONTAL_LIVE.name
            else -> type.name
        }

    override val deeplinkPath get() = "$contentType/${id}"

    // Each template gets its placeholders filled from getExtras. Types other than video,
    // livestream and article get no prefix text.
    override fun getLinkTextPrefix(context: Context): String? {
        return when (type) {
            Type.VIDEO -> context.getString(R.string.share_video_text).replaceExtras(getExtras(context))
            Type.LIVESTREAM, Type.HORIZONTAL_LIVE -> context.getString(R.string.share_livestream_text).replaceExtras(getExtras(context))
            Type.ARTICLE -> context.getString(R.string.share_article_text).replaceExtras(getExtras(context))
            else -> null
        }
    }

    // Starts from the interface's default extras and adds or overwrites TITLE with the raw title.
    override fun getExtras(context: Context): MutableMap<ShareExtraKey, String?> {
        val extras = super.getExtras(context)
        extras[ShareExtraKey.TITLE] = mTitle
        return extras
    }

    override val isBranchObjectPremium: Boolean
        get() = isPremium

    override val objectId: String get() = "$id"

    /* Interactions */

    override val views: MutableLiveData<Long>
        get() {
            // This holder is seeded from mViews once, the first time it is read. Later changes to
            // the field are not reflected, so updates must go through the LiveData. The same
            // pattern applies to the other holders below.
            if (viewsLiveData == null) {
                viewsLiveData = MutableLiveData(mViews)
            }
            return viewsLiveData!!
        }

    override val commentsCount: MutableLiveData<Long>
        get() {
            if (commentsCountLiveData == null) {
                commentsCountLiveData = MutableLiveData(mCommentsCount)
            }
            return commentsCountLiveData!!
        }

    override val likes: MutableLiveData<Long>
        get() {
            if (likesLiveData == null) {
                // mLikes is a var, but changing it after this point does not reach the LiveData.
                likesLiveData = MutableLiveData(mLikes)
            }
            return likesLiveData!!
        }

    // Reads the mLiked field rather than the liked LiveData, so it reflects only what setLikeData
    // last stored.
    fun getLikeData(): LocalLike {
        return LocalLike(type = type.strId, contentId = id, isLiked = mLiked)
    }

    fun setLikeData(likeModel: LocalLike) {
        this.mLiked = likeModel.isLiked
        // postValue lets this run off the main thread. If liked has not been read yet, the getter
        // first creates it already seeded with the new value.
        this.liked.postValue(mLiked)
    }

    /* Live Data */

    val images: MutableLiveData<List<ImageDescription>>
        get() {
            if (imagesLiveData == null) {
                // A null image list from the JSON leaves this LiveData holding null.
                imagesLiveData = MutableLiveData<List<ImageDescription>>(mImages)
            }
            return imagesLiveData!!
        }

    val latestComments: MutableLiveData<List<Comment>>
        get() {
            if (latestCommentsLiveData == null) {
                latestCommentsLiveData = MutableLiveData<List<Comment>>(mLatestComments)
            }
            return latestCommentsLiveData!!
        }

    val liked: MutableLiveData<Boolean>
        get() {
            if (likedLiveData == null) {
                likedLiveData = MutableLiveData(mLiked)
            }
            return likedLiveData!!
        }

    val title: MutableLiveData<String>
        get() {
            if (titleLiveData == null) {
                titleLiveData = MutableLiveData<String>(mTitle)
            }
            return titleLiveData!!
        }

    val text: MutableLiveData<String>
        get() {
            if (textLiveData == null) {
                textLiveData = MutableLiveData<String>(mText)
            }
            return textLiveData!!
        }

    // Each call returns a new, independent label with its own handler, so callers should keep and
    // reuse the returned instance.
    fun getTimerLabel(context: Context): LiveData<String> {
        return TimerLabel(context)
    }

    // Countdown before kickoff, kickoff date further ahead, otherwise the score
    private inner class TimerLabel(val context: Context) : LiveData<String>(), Runnable {
        private val handler = Handler(Looper.getMainLooper())
        override fun run() {
            val label = when {
                // When isWithinNextDay accepts kickoffAt, the remaining milliseconds are formatted
                // as a GMT clock time to show a countdown; for example, 5,025,000 ms left gives
                // "1:23:45".
                matchStatus == MatchStatus.BEFORE && isWithinNextDay(kickoffAt) -> {
                    // The one-second repost happens in both BEFORE branches, so the label keeps
                    // refreshing and switches from the date to the countdown once kickoff comes
                    // within range.
                    handler.postDelayed(this@TimerLabel, 1000)
                    kickoffAt?.let {
                        val mills = it.time - System.currentTimeMillis()
                        SimpleDateFormat("H:mm:ss", context.currentLocale()).apply {
                            timeZone = TimeZone.getTimeZone("GMT")
                        }.format(mills)
                    }
                }
                matchStatus == MatchStatus.BEFORE && !isWithinNextDay(kickoffAt) -> {
                    handler.postDelayed(this@TimerLabel, 1000)
                    kickoffAt?.let {
                        SimpleDateFormat("d MMM", context.currentLocale()).format(it)
                    }
                }
                else -> {
                    // Any status other than BEFORE, including null, shows the score and does not
                    // schedule another run, so the loop stops here.
                    String.format("%d - %d", homeTeamScore, awayTeamScore)
                }
            }
            // Setting value directly is allowed because run is only invoked from onActive and from
            // the main-looper handler.
            value = label
        }

        /**
         * Computes the label as soon as the first observer attaches, which starts the refresh
         * loop.
         */
        override fun onActive() {
            super.onActive()
            run()
        }

        override fun onInactive() {
            super.onInactive()
            // Drops the pending repost when the last observer leaves, so no ticks run while
            // nothing is observing.
            handler.removeCallbacks(this@TimerLabel)
        }

    }

    // A duration of zero or less gives null. Under an hour, the shared mm:ss format zero-pads the
    // minutes, so 125,000 ms gives "02:05". From one hour up, durationText is used, so 3,725,000
    // ms gives "1:02:05".
    val formattedVideoDuration: String?
        get() = if (duration <= 0) null else if (TimeUnit.MILLISECONDS.toHours(duration) > 0) durationText else videoDurationFormat.format(Date(duration))

    val durationText: String
        get() {
            // Under an hour, the m:ss pattern does not pad the minutes, so 125,000 ms gives "2:05"
            // here.
            val hourLength = TimeUnit.MILLISECONDS.toHours(duration)
            val format = SimpleDateFormat(if (hourLength > 0) "H:mm:ss" else "m:ss", Locale.getDefault())
            // Using GMT makes the millisecond count read as an elapsed time, not as a local
            // wall-clock time.
            format.setTimeZone(TimeZone.getTimeZone("GMT"))
            return format.format(duration)
        }

    // These caches are transient, so neither Java serialization nor Gson writes them. After
    // deserialization they are null and are rebuilt lazily from the parsed fields.
    @Transient
    private var buo: BranchUniversalObject? = null
    @Transient
    private var commentedLiveData: MutableLiveData<Boolean>? = null
    @Transient
    private var commentsCountLiveData: MutableLiveData<Long>? = null
    @Transient
    private var imagesLiveData: MutableLiveData<List<ImageDescription>>? = null
    @Transient
    private var latestCommentsLiveData: MutableLiveData<List<Comment>>? = null
    @Transient
    private var likedLiveData: MutableLiveData<Boolean>? = null
    @Transient
    private var likesLiveData: MutableLiveData<Long>? = null
    @Transient
    private var textLiveData: MutableLiveData<String>? = null
    @Transient
    private var titleLiveData: MutableLiveData<String>? = null
    @Transient
    private var viewsLiveData: MutableLiveData<Long>? = null

    companion object {
        /**
         * A single SimpleDateFormat is shared by every Feed through formattedVideoDuration. It is
         * set to GMT so that a duration formats as minutes and seconds.
         */
        @SuppressLint("SimpleDateFormat")
        val videoDurationFormat = SimpleDateFormat("mm:ss").apply {
            timeZone = TimeZone.getTimeZone("GMT")
        }
    }
}
