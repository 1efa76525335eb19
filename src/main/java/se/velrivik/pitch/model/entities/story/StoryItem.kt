/*
 * A story entry deserialized by Gson from API JSON that also serves as a share item and a counters
 * container. Mutable state such as likes, views, comments, title and the owning collection is
 * exposed through LiveData holders that are created on first read, seeded from the deserialized
 * fields, and returned as the same instance afterwards. Observers therefore see changes posted to
 * those holders, not the constructor values. The collection reference and collection id come only
 * from the constructor, never from JSON, and together with the story id and type they form the
 * deeplink path used for sharing.
 */
package se.velrivik.pitch.model.entities.story

import android.content.Context

import androidx.lifecycle.MutableLiveData

import java.io.Serializable
import java.util.Date

import com.google.gson.annotations.SerializedName

import io.branch.indexing.BranchUniversalObject

import app.share.ShareExtraKey
import app.share.ShareExtras
import app.share.ShareItem

import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.ApiVariant
import se.velrivik.pitch.model.entities.CountersContainer
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.User

/**
 * Equality, hashCode and copy() cover only constructor properties, so a copy starts with no
 * LiveData holders and no cached Branch object.
 */
data class StoryItem(
    @SerializedName("id")
    val id: Long = 0,

    @SerializedName("inserted_at")
    val insertedAt: Date? = null,

    @SerializedName("created_at")
    val createdAt: Date? = null,

    @SerializedName("liked")
    var mLiked: Boolean = false,

    @SerializedName("likes")
    private val mLikes: Long = 0,

    @SerializedName("orientation")
    val orientation: StoryOrientation = StoryOrientation.PORTRAIT,

    @SerializedName("playlist_url")
    val playlistUrl: String? = null,

    @SerializedName("small_thumbnail_url")
    val smallThumbnailUrl: String? = null,

    @SerializedName("large_thumbnail_url")
    val largeThumbnailUrl: String? = null,

    @SerializedName("type")
    val type: StoryType,

    @SerializedName("latest_comments")
    val mLatestComments: List<Comment>? = null,

    @SerializedName("comments_count")
    private val mCommentsCount: Long = 0,

    @SerializedName("title")
    private val mTitle: String? = null,

    @SerializedName("promo_link")
    val promoLink: String? = null,

    @SerializedName("promo_title")
    val promoTitle: String? = null,

    @SerializedName("promo_subtitle")
    val promoSubtitle: String? = null,

    @SerializedName("duration")
    val duration: Long = 0,

    @SerializedName("views")
    private val mViews: Long = 0,

    @SerializedName("viewed")
    private val mViewed: Boolean = false,

    @SerializedName("team_id")
    val teamId: Long = 0,

    @SerializedName("is_commented")
    val commented: Boolean = false,

    @SerializedName("storage_id")
    val storageId: String? = null,

    @SerializedName("premium")
    val isPremium: Boolean = false,

    @SerializedName("status")
    val storyStatus: StoryStatus? = StoryStatus.READY,

    @SerializedName("live")
    val mLive: Boolean = false,

    @SerializedName("topic")
    val socketChannel: String? = null,

    @Transient private val mCurrentUser: User? = null,
    @Transient private val mStoryCollection: StoryCollection? = null,
    @Transient private val storyCollectionId: Long = 0
) : Serializable, ShareItem, CountersContainer {
    // Each holder starts null and is filled by its matching getter below; being transient, Gson
    // and Java serialization skip it, and after restoring it is rebuilt from the constructor
    // value.
    @Transient private var latestCommentsLiveData: MutableLiveData<List<Comment>?>? = null
    @Transient private var commentsCountLiveData: MutableLiveData<Long>? = null
    @Transient private var viewsLiveData: MutableLiveData<Long>? = null
    @Transient private var viewedLiveData: MutableLiveData<Boolean>? = null
    @Transient private var likesLiveData: MutableLiveData<Long>? = null
    // liked copies mLiked only when first created, so assigning mLiked afterwards does not reach
    // an existing holder.
    @Transient private var likedLiveData: MutableLiveData<Boolean>? = null
    @Transient private var liveLiveData: MutableLiveData<Boolean>? = null
    @Transient private var titleLiveData: MutableLiveData<String?>? = null
    @Transient private var storyCollectionLiveData: MutableLiveData<StoryCollection?>? = null

    // Branch object, built on first request and reused afterwards
    @Transient private var buo: BranchUniversalObject? = null

    // Delegates to the ShareItem default implementation unchanged; the same holds for the other
    // super-returning overrides.
    override val apiVariant: ApiVariant?
        get() = super.apiVariant

    override val contentType: String
        get() = type.name

    // With contentType "X", storyCollectionId 5 and id 42 this yields "X/5/42"; when no collection
    // id is passed it defaults to 0, giving "X/0/42".
    override val deeplinkPath: String
        get() = "$contentType/$storyCollectionId/$id"

    override val defLocalIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE
        get() = super.defLocalIndexMode

    override val defContentIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE
        get() = super.defContentIndexMode

    override val overrideLink: String?
        get() = super.overrideLink

    override fun getExtras(context: Context): MutableMap<ShareExtraKey, String?> {
        val extras = super.getExtras(context)
        // The collection's title is preferred; if there is no collection or its title value is
        // null, the story's own title value is used, which may also be null.
        extras[ShareExtraKey.TITLE] = mStoryCollection?.title?.value ?: title.value
        return extras
    }

    override fun getLinkTextPrefix(context: Context): String {
        // The prefix template comes from a string resource chosen by story type, with placeholders
        // filled from getExtras.
        return ShareExtras.replaceExtras(context.getString(type.shareLinkTextPrefix), getExtras(context))
    }

    override fun getLinkTextSuffix(context: Context): String? =
        super.getLinkTextSuffix(context)

    override fun getBranchUniversalObject(
        context: Context,
        contentIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE,
        localIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE
    ): BranchUniversalObject {
        // Built once and cached, so the context and index modes of the first call are fixed; later
        // calls with other modes get the cached object unchanged.
        var buo = buo
        if (buo == null) {
            buo = BranchUniversalObject()
            buo.setCanonicalIdentifier(deeplinkPath)
            buo.setCanonicalUrl("clubapp://$deeplinkPath")
            buo.setTitle(mStoryCollection?.title?.value ?: title.value)
            buo.setContentDescription(ShareExtras.replaceExtras(context.getString(type.shareDescriprion), getExtras(context)))
            buo.setContentIndexingMode(contentIndexMode)
            buo.setLocalIndexMode(localIndexMode)
            this.buo = buo
        }
        return buo
    }

    override val isBranchObjectPremium: Boolean get() =
        isPremium

    // Same as deeplinkPath without the type, e.g. "5/42".
    override val objectId: String
        get() = "$storyCollectionId/$id"

    override val commentsCount: MutableLiveData<Long>
        get() {
            // The elvis returns the cached holder if present; otherwise a new one seeded with the
            // deserialized count is stored through the bound property reference and returned.
            return commentsCountLiveData ?: MutableLiveData<Long>(mCommentsCount).also(this::commentsCountLiveData::set)
        }

    val latestComments: MutableLiveData<List<Comment>?> get() {
        return latestCommentsLiveData ?: MutableLiveData(mLatestComments).also(this::latestCommentsLiveData::set)
    }

    override val likes: MutableLiveData<Long>
        get() {
            return likesLiveData ?: MutableLiveData<Long>(mLikes).also(this::likesLiveData::set)
        }

    val liked: MutableLiveData<Boolean> get() {
        return likedLiveData ?: MutableLiveData(mLiked).also(this::likedLiveData::set)
    }

    override val views: MutableLiveData<Long>
        get() {
            return viewsLiveData ?: MutableLiveData<Long>(mViews).also(this::viewsLiveData::set)
        }

    val viewed: MutableLiveData<Boolean> get() {
        return viewedLiveData ?: MutableLiveData(mViewed).also(this::viewedLiveData::set)
    }

    val live: MutableLiveData<Boolean> get() {
        return liveLiveData ?: MutableLiveData(mLive).also(this::liveLiveData::set)
    }

    // Null whenever canAccess is false, so callers cannot play premium stories the current user
    // may not open.
    val availablePlaylistUrl: String?
        get() = if (canAccess) playlistUrl else null

    val title: MutableLiveData<String?> get() {
        return titleLiveData ?: MutableLiveData<String?>(mTitle).also(this::titleLiveData::set)
    }

    // Evaluated on every read, so it follows the current user at that moment; a premium story with
    // no signed-in user yields false.
    val canAccess: Boolean
        get() = if (isPremium) {
            val user = CurrentUser.getUser()
            user?.canAccessPremiumContent ?: false
        } else {
            true
        }

    // getExtras and the Branch title read mStoryCollection directly, so a collection posted to
    // this holder does not change share titles.
    val storyCollection: MutableLiveData<StoryCollection?> get() {
        return storyCollectionLiveData ?: MutableLiveData<StoryCollection?>(mStoryCollection).also(this::storyCollectionLiveData::set)
    }
}
