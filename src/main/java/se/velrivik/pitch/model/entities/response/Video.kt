/*
 * Models a video deserialized by Gson: it gates premium playback on the current user, formats its
 * duration, and supplies share text plus a cached BranchUniversalObject for links. The counters
 * and flags read from JSON only seed MutableLiveData holders. Each holder is created on first
 * access and reused after that. These holders and the Branch object are transient, so
 * serialization skips them and a deserialized copy rebuilds them lazily. setLikeData is the one
 * path here that changes state after loading; it updates both the stored flag and its LiveData.
 */
package se.velrivik.pitch.model.entities.response

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.gson.annotations.SerializedName
import io.branch.indexing.BranchUniversalObject
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import app.local.LocalLike
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.CountersContainer
import app.share.ShareExtraKey
import app.share.ShareItem
import app.share.replaceExtras

/**
 * @field isPremium - tells if only users with premium access can open this video
 */
data class Video(
        @SerializedName("id") val id: Long,
        @SerializedName("playlist_url") val playlistUrl: String?,
        @SerializedName("premium") val isPremium: Boolean,
        @SerializedName("comments_count") private val mCommentsCount: Long = 0L,
        @SerializedName("likes") private var mLikes: Long = 0L,
        @SerializedName("views") private val mViews: Long = 0L,
        @SerializedName("is_commented") private val commented: Boolean = false,
        @SerializedName("liked") private var mLiked: Boolean = false,
        @SerializedName("title") val title: String? = null,
        @SerializedName("small_thumbnail_url")
        val smallThumbnailUrl: String? = null,
        @SerializedName("large_thumbnail_url")
        val largeThumbnailUrl: String? = null,
        @SerializedName("duration") val duration: Long = 0L,
        @SerializedName("type") val type: Type? = null)
    : Serializable, CountersContainer, ShareItem {

    /**
     * A non-premium video is always accessible; a premium one needs a logged-in user with premium
     * access, so with no current user it returns false.
     */
    fun canAccess(): Boolean {
        if (!isPremium)
            return true

        val user = CurrentUser.getUser()
        return user != null && user.canAccessPremiumContent
    }

    /**
     * Gson fills this from either "inserted_at" or "created_at"; the private setter keeps code
     * outside the class from changing it.
     */
    @SerializedName(value = "inserted_at", alternate = ["created_at"])
    var insertedAt: Date? = null
        private set

    // region View state
    @Transient
    private var commentsCountLiveData: MutableLiveData<Long>? = null
    @Transient
    private var likesLiveData: MutableLiveData<Long>? = null
    @Transient
    private var viewsLiveData: MutableLiveData<Long>? = null
    @Transient
    private var likedLiveData: MutableLiveData<Boolean>? = null
    @Transient
    private var commentedLiveData: MutableLiveData<Boolean>? = null
    /**
     * Holds the Branch object after the first getBranchUniversalObject call so it is built only
     * once per instance.
     */
    @Transient
    private var buo: BranchUniversalObject? = null
    // endregion

    /* returns text in format 'm:ss' if video lasts less then 1 hour'
     * or in 'H:mm:ss' if video lasts 1 hour or more*/
    fun getDurationText(): String {
        // Duration is read as milliseconds: 125000 gives "m:ss" → "2:05", while 3725000 reaches
        // one hour and gives "H:mm:ss" → "1:02:05".
        val pattern = if (TimeUnit.MILLISECONDS.toHours(duration) > 0L)
            "H:mm:ss"
        else
            "m:ss"

        val format = SimpleDateFormat(pattern, Locale.getDefault())
        // GMT makes the millisecond count format as elapsed time from zero instead of being
        // shifted by the device's time zone offset.
        format.timeZone = TimeZone.getTimeZone("GMT")

        return format.format(duration)
    }

    /**
     * Adds the title, which may be null, to the base extras; the share text templates below are
     * filled from this map.
     */
    override fun getExtras(context: Context): MutableMap<ShareExtraKey, String?> {
        val map = super.getExtras(context)
        map[ShareExtraKey.TITLE] = title
        return map
    }

    /**
     * A video with a null type gets no link text prefix.
     */
    override fun getLinkTextPrefix(context: Context): String? {
        return when (type) {
            Type.VIDEO -> context.getString(R.string.share_video_text).replaceExtras(getExtras(context))
            Type.LIVESTREAM, Type.HORIZONTAL_LIVE -> context.getString(R.string.share_livestream_text).replaceExtras(getExtras(context))
            else -> null
        }
    }

    /**
     * The first call builds and caches the object; later calls return it unchanged, and the index
     * modes passed on those calls are ignored.
     */
    override fun getBranchUniversalObject(context: Context, contentIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE, localIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE): BranchUniversalObject {
        var obj = this.buo

        if (obj == null) {
            obj = BranchUniversalObject().apply {
                setCanonicalIdentifier(this@Video.deeplinkPath)
                setCanonicalUrl("clubapp://${this@Video.deeplinkPath}")
                setTitle(this@Video.title)
                when (this@Video.type) {
                    Type.VIDEO -> {
                        setContentDescription(context.getString(R.string.share_video_description).replaceExtras(getExtras(context)))
                    }
                    Type.LIVESTREAM, Type.HORIZONTAL_LIVE -> {
                        setContentDescription(context.getString(R.string.share_livestream_description).replaceExtras(getExtras(context)))
                    }
                    else -> {
                    }
                }
                // Prefers the large thumbnail, falls back to the small one, and sets no image when
                // both are null.
                val thumbUrl = largeThumbnailUrl ?: smallThumbnailUrl
                if (thumbUrl != null)
                    setContentImageUrl(thumbUrl)
                setContentIndexingMode(contentIndexMode)
                setLocalIndexMode(localIndexMode)
            }

            this.buo = obj
        }
        return obj
    }

    /**
     * For example, id 42 with type LIVESTREAM gives "HORIZONTAL_LIVE/42".
     */
    override val deeplinkPath: String get() {
        return "${contentType}/$id"

    }

    /**
     * LIVESTREAM shares the HORIZONTAL_LIVE path, and a missing type defaults to "VIDEO".
     */
    override val contentType: String get() {
        return when (type) {
            Type.VIDEO -> type.name
            Type.LIVESTREAM, Type.HORIZONTAL_LIVE -> Type.HORIZONTAL_LIVE.name
            else -> type?.name ?: "VIDEO"
        }
    }

    override val objectId: String get() = id.toString()

    override val isBranchObjectPremium get() = isPremium

    /**
     * Seeded once from the deserialized count; after that the LiveData is the live value, and the
     * private field is not updated.
     */
    override val views: MutableLiveData<Long> get() {
        var liveData = this.viewsLiveData

        if (liveData == null) {
            liveData = MutableLiveData(mViews)
            this.viewsLiveData = liveData
        }

        return liveData
    }

    override val likes: MutableLiveData<Long> get() {
        var liveData = this.likesLiveData

        if (liveData == null) {
            liveData = MutableLiveData(mLikes)
            this.likesLiveData = liveData
        }

        return liveData
    }

    override val commentsCount: MutableLiveData<Long> get() {
        var liveData = this.commentsCountLiveData

        if (liveData == null) {
            liveData = MutableLiveData(mCommentsCount)
            this.commentsCountLiveData = liveData
        }

        return liveData
    }

    /**
     * Returns the same holder on every call, so observers see values posted by setLikeData.
     */
    fun isLiked(): MutableLiveData<Boolean> {
        var liveData = this.likedLiveData

        if (liveData == null) {
            liveData = MutableLiveData(mLiked)
            this.likedLiveData = liveData
        }

        return liveData
    }

    fun isCommented(): MutableLiveData<Boolean> {
        var liveData = this.commentedLiveData

        if (liveData == null) {
            liveData = MutableLiveData(commented)
            this.commentedLiveData = liveData
        }

        return liveData
    }

    /**
     * The field is written first so a holder created later starts from the new value. postValue
     * may be called off the main thread, and observers receive the value on a later main-thread
     * pass.
     */
    fun setLikeData(likeModel: LocalLike) {
        this.mLiked = likeModel.isLiked
        this.isLiked().postValue(mLiked)
    }
}
