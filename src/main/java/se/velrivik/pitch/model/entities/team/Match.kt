/*
 * Models a single match as Gson deserializes it from the API, and adds observable state and
 * sharing data on top of it. The counter fields (likes, views, comments count), the liked flag and
 * the latest comments are copied once into lazily created MutableLiveData holders, so the UI can
 * update them in place. The two timer LiveData drive their updates with main-looper Handlers,
 * which run only while the LiveData has active observers. The Branch share object is built on
 * first request from the teams, kickoff time and stadium image, and then reused.
 */
package se.velrivik.pitch.model.entities.team

import io.branch.indexing.BranchUniversalObject
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import se.velrivik.pitch.model.entities.CountersContainer
import se.velrivik.pitch.model.entities.MatchStatus
import se.velrivik.pitch.model.entities.response.AttachedLivestream
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.Type
import se.velrivik.pitch.utils.FlavorConfig
import se.velrivik.pitch.utils.currentLocale
import se.velrivik.pitch.utils.isWithinNextDay
import app.share.ShareItem

/**
 * Each property maps to a JSON key through SerializedName. stadiumBackgroundUrl also accepts the
 * alternate stadium_image_url key. unreadCount is Transient, so it is never filled from JSON and
 * must be set by the caller.
 */
data class Match(
        @SerializedName("attendance") val attendance: Any? = null,
        @SerializedName("away_team") val awayTeam: Team?,
        @SerializedName("away_team_badge_url") val awayTeamBadgeUrl: String?,
        @SerializedName("away_team_logo_url") val awayTeamLogoUrl: String?,
        @SerializedName("away_team_name") val awayTeamName: String,
        @SerializedName("away_team_score") val awayTeamScore: Int,
        @SerializedName("comments_count") private val mCommentsCount: Long,
        @SerializedName("home") val home: Boolean,
        @SerializedName("home_team") val homeTeam: Team?,
        @SerializedName("home_team_badge_url") val homeTeamBadgeUrl: String?,
        @SerializedName("home_team_logo_url") val homeTeamLogoUrl: String?,
        @SerializedName("home_team_name") val homeTeamName: String,
        @SerializedName("home_team_score") val homeTeamScore: Int,
        @SerializedName("id") val id: Long,
        @SerializedName("inserted_at") val insertedAt: String?,
        @SerializedName("is_commented") val isCommented: Boolean,
        @SerializedName("kickoff_at") val kickoffAt: Date,
        @SerializedName("latest_comments") val mLatestComments: List<Comment>? = null,
        @SerializedName("liked") private val mLiked: Boolean,
        @SerializedName("likes") private val mLikes: Long,
        @SerializedName("match_time_mins") val matchTimeMins: Int? = null,
        @SerializedName("pinned") val pinned: Boolean,
        @SerializedName("red_card_count") val redCardCount: List<Any>? = null,
        @SerializedName("result") val result: String? = null,
        @SerializedName("score") val score: Score? = null,
        @SerializedName(value = "stadium_background_url", alternate = ["stadium_image_url"]) val stadiumBackgroundUrl: String?,
        @SerializedName("stadium_name") val stadiumName: String?,
        @SerializedName("status") val matchStatus: MatchStatus?,
        @SerializedName("status_detail") val statusDetail: MatchStatus.Detail?,
        @SerializedName("team_id") val teamId: Long,
        @SerializedName("tournament_name") val tournamentName: String? = null,
        @SerializedName("competition") val competition: String? = null,
        @SerializedName("tournament_calendar") val tournamentCalendar: String? = null,
        @SerializedName("type") val type: String?,
        @SerializedName("views") private val mViews: Long,
        @SerializedName("livestream") val attachedLivestream: AttachedLivestream?,
        @SerializedName("checkin_place") val checkinPlace: CheckinPlace? = null,
        @SerializedName("scores") val scores: Scores? = null,
        @Transient val unreadCount: Int? = null // Use manually
) : Serializable, CountersContainer, ShareItem {

    // These holders are Transient so that neither Gson nor Java serialization touches them. Each
    // one stays null until its getter first creates it.
    @Transient
    private var latestCommentsLiveData: MutableLiveData<List<Comment>?>? = null
    @Transient
    private var likedLiveData: MutableLiveData<Boolean>? = null
    @Transient
    private var commentsCountLiveData: MutableLiveData<Long>? = null
    @Transient
    private var viewsLiveData: MutableLiveData<Long>? = null
    @Transient
    private var likesLiveData: MutableLiveData<Long>? = null

    // The first read seeds a holder from the deserialized value and stores it, and every later
    // read returns that same instance. A value set by one observer is therefore seen by every
    // other reader of this Match.
    val latestComments: MutableLiveData<List<Comment>?> get() =
            latestCommentsLiveData ?: MutableLiveData(mLatestComments).also { latestCommentsLiveData = it }

    val liked: MutableLiveData<Boolean> get() =
            likedLiveData ?: MutableLiveData(mLiked).also { likedLiveData = it }

    override val commentsCount: MutableLiveData<Long> get() =
            commentsCountLiveData ?: MutableLiveData(mCommentsCount).also { commentsCountLiveData = it }

    override val views: MutableLiveData<Long> get() =
            viewsLiveData ?: MutableLiveData(mViews).also { viewsLiveData = it }

    override val likes: MutableLiveData<Long> get() =
            likesLiveData ?: MutableLiveData(mLikes).also { likesLiveData = it }

    // Advances the displayed match minute once a minute while observed. Cached in a transient
    // field like the LiveData above: Gson builds a Match without its constructor.
    @Transient
    private var matchTimeLiveData: LiveData<String>? = null
    // The holder is built once and cached, so observers attached at different times share one
    // ticking clock.
    val matchTime: LiveData<String> get() = matchTimeLiveData ?:
        object: LiveData<String>(), Runnable {
            private var time: Long = 0

            private val handler = Handler(Looper.getMainLooper())

            // On each activation the count restarts from matchTimeMins, or from 0 when that is
            // null. Removing any pending callback first stops a second tick chain from starting.
            // The first value is emitted right away instead of after a minute.
            override fun onActive() {
                time = matchTimeMins?.toLong() ?: 0L
                handler.removeCallbacks(this)
                run()
            }

            override fun onInactive() {
                handler.removeCallbacks(this)
            }

            // With matchTimeMins = 45, this emits "45'" and then "46'" sixty seconds later, and so
            // on until onInactive removes the callback.
            override fun run() {
                value = "$time'"
                time += 1
                handler.postDelayed(this, 60 * 1000)
            }
        }.also { matchTimeLiveData = it }

    // Unlike matchTime, each call returns a new, uncached instance that captures the given
    // context.
    fun getTimerLabel(context: Context): LiveData<String> = object : LiveData<String>(), Runnable {
        private val handler = Handler(Looper.getMainLooper())

        override fun onActive() {
            super.onActive()
            run()
        }

        override fun onInactive() {
            super.onInactive()
            handler.removeCallbacks(this)
        }

        // While the status is BEFORE, both branches repost every second, so the label switches
        // from date to countdown once kickoff falls within isWithinNextDay. Any other status shows
        // the score, for example "2 - 1", and is not reposted.
        override fun run() {
            value = when {
                matchStatus == MatchStatus.BEFORE && isWithinNextDay(kickoffAt) -> {
                    handler.postDelayed(this, DateUtils.SECOND_IN_MILLIS)
                    getParsedMatchTime(context)
                }
                matchStatus == MatchStatus.BEFORE && !isWithinNextDay(kickoffAt) -> {
                    handler.postDelayed(this, DateUtils.SECOND_IN_MILLIS)
                    getParsedMatchDate(context)
                }
                else -> String.format("%d - %d", homeTeamScore, awayTeamScore)
            }
        }
    }

    // Shows the kickoff day and short month in the context's locale, for example "5 Mar".
    fun getParsedMatchDate(context: Context): String = SimpleDateFormat("d MMM", context.currentLocale()).format(kickoffAt)

    // Time left until kickoff
    fun getParsedMatchTime(context: Context): String {
        // The remaining milliseconds are formatted as a clock time at the GMT offset, so the
        // epoch-based formatter shows the duration itself. A diff of 3,725,000 ms becomes
        // "1:02:05".
        val diff = kickoffAt.time - System.currentTimeMillis()
        val formatter = SimpleDateFormat("H:mm:ss", context.currentLocale())
        formatter.timeZone = TimeZone.getTimeZone("GMT")
        return formatter.format(diff)
    }

    fun matchTitle(): String = "$homeTeamName - $awayTeamName"

    val isCancelled get() = matchStatus == MatchStatus.CANCELLED

    // Two statuses count as before the match, and likewise two count as after it in isAfter.
    val isBefore get() = matchStatus in arrayOf(MatchStatus.BEFORE, MatchStatus.FIXTURE)

    val isAfter get() = matchStatus in arrayOf(MatchStatus.AFTER, MatchStatus.PLAYED)

    // True only when the flavor enables check-in, the match is LIVE and no check-in place has been
    // recorded yet.
    val needCheckin get() = FlavorConfig.instance.features.checkinEnabled && matchStatus == MatchStatus.LIVE && checkinPlace == null

    //region ShareItem
    override val contentType: String get() = Type.MATCH.name

    @Transient
    private var buo: BranchUniversalObject? = null
    @Transient
    private var branchObjectPremium: Boolean = false

    // The context and both index modes matter only on the first call. Later calls return the
    // cached object unchanged, even when they pass different modes.
    override fun getBranchUniversalObject(context: Context, contentIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE, localIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE): BranchUniversalObject =
            buo ?: BranchUniversalObject().also {
                it.setCanonicalIdentifier(deeplinkPath)
                it.setCanonicalUrl("sampleclub://${deeplinkPath}")
                it.setTitle(matchTitle())
                // The description is the full kickoff date and time in the context's locale.
                it.setContentDescription(SimpleDateFormat("HH:mm dd MMM yyyy", context.currentLocale()).format(kickoffAt))
                // With no stadium URL, no content image is set on the object.
                stadiumBackgroundUrl?.let { bgUrl -> it.setContentImageUrl(bgUrl) }
                it.setContentIndexingMode(contentIndexMode)
                it.setLocalIndexMode(localIndexMode)
                buo = it
            }

    override val isBranchObjectPremium get() = branchObjectPremium

    override val objectId get() = id.toString()

    // A null prefix means no text comes before the shared link.
    override fun getLinkTextPrefix(context: Context) = null

    // The path joins the enum constant's name and the id, so id 42 gives "MATCH/42". That path is
    // the canonical identifier, and it is also the canonical URL path after the custom scheme.
    override val deeplinkPath get() = "$contentType/$id"
    //endregion
}
