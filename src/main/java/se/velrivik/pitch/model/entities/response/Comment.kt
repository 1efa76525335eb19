/*
 * Holds one comment as read from JSON by Gson, plus observable holders for UI binding. Each getter
 * creates its MutableLiveData on the first call, seeded from the field's value at that moment.
 * After that, the field and the holder are separate, and only setLikeData pushes a field change
 * into its holder. The text and commenter-name helpers apply display fallbacks when data is
 * missing.
 */
package se.velrivik.pitch.model.entities.response

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.local.LocalLike
import java.io.Serializable
import java.util.Date
import com.google.gson.annotations.SerializedName as JsonName
import se.velrivik.pitch.kbfc.R

data class Comment(
    @JsonName("id")
    val id: Long = 0,
    @JsonName("liked")
    var mLiked: Boolean = false,
    @JsonName("likes")
    var mLikes: Long = 0,
    @JsonName("published_at")
    val publishedAt: Date? = null,
    @JsonName("inserted_at")
    val insertedAt: Date? = null,
    @JsonName("resource_id")
    val resourceId: Long = 0,
    @JsonName("text")
    val commentText: String? = null,
    @JsonName("type")
    val type: Type? = null,
    @JsonName("updated_at")
    val updatedAt: Date? = null,
    @JsonName("user")
    private val mUser: User? = null,
    @JsonName("club_comment")
    val isClubComment: Boolean? = null,
    @JsonName("live")
    val isLive: Boolean? = null,
    @JsonName("special")
    val isSpecial: Boolean? = null,
    @JsonName("image_title")
    val imageTitle: String? = null,
    @JsonName("image_url")
    val image: String? = null,
    @Transient
    val isPending: Boolean = false,
    @Transient
    val ownerId: Long = 0
) : Serializable {

    /**
     * These holders are transient, so both Gson and Java serialization skip them, and a getter
     * rebuilds each one from the fields on its next call.
     */
    @Transient
    private var likesLiveData: MutableLiveData<Long>? = null

    @Transient
    private var likedLiveData: MutableLiveData<Boolean>? = null

    @Transient
    private var userLiveData: MutableLiveData<User?>? = null

    @Transient
    private var isLoadingLiveData: MutableLiveData<Boolean>? = null

    // Image comments without text fall back to the image title.
    fun getText(): String? = commentText ?: if (image != null) imageTitle else null

    // Comments without a named user are shown under the club's display name.
    fun getCommentatorName(context: Context): String? {
        // A missing user or a blank full name both fall back to the club_display_name string
        // resource; otherwise the user's full name is returned.
        val userName = if (mUser == null) null else mUser.fullName
        return if (userName == null || userName.isBlank())
            context.getString(R.string.club_display_name)
        else
            if (mUser != null) mUser.fullName else null
    }

    /**
     * This is false when there is no user.
     */
    val isFromAdmin: Boolean
        get() = mUser != null && mUser.isAdmin

    /**
     * If the holder does not exist yet, getLiked seeds it with the updated mLiked first. postValue
     * then delivers the value to observers later, on the main thread.
     */
    fun setLikeData(likeModel: LocalLike) {
        mLiked = likeModel.isLiked
        getLiked().postValue(mLiked)
    }

    /**
     * A later direct write to mLiked does not reach a holder that already exists.
     */
    fun getLiked(): MutableLiveData<Boolean> {
        if (likedLiveData == null) {
            likedLiveData = MutableLiveData<Boolean>(mLiked)
        }
        return likedLiveData!!
    }

    /**
     * Nothing in this class posts to this holder, so it keeps the like count from its first call.
     */
    fun getLikes(): MutableLiveData<Long> {
        if (likesLiveData == null) {
            likesLiveData = MutableLiveData<Long>(mLikes)
        }
        return likesLiveData!!
    }

    fun getUser(): MutableLiveData<User?> {
        if (userLiveData == null) {
            userLiveData = MutableLiveData<User?>(mUser)
        }
        return userLiveData!!
    }

    /**
     * Always starts at false; callers set it.
     */
    fun isLoading(): MutableLiveData<Boolean> {
        if (isLoadingLiveData == null) {
            isLoadingLiveData = MutableLiveData<Boolean>(false)
        }
        return isLoadingLiveData!!
    }
}
