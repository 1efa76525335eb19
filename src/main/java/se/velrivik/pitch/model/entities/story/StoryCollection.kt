/*
 * Holds one story collection as Gson reads it from JSON, together with a Parcelable form for
 * passing it between Android components. Five raw fields (title, views, likes, liked, viewed) are
 * the starting values for MutableLiveData holders. Each holder is created on first access and
 * cached, so the UI can observe and change these values. Other properties are computed from the
 * items: premium status, access, live state, and how many items are shown or hidden. writeToParcel
 * and CREATOR.createFromParcel must handle the fields in the same order.
 */
package se.velrivik.pitch.model.entities.story

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date
import kotlin.math.min
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.User

data class StoryCollection(

    @SerializedName("id")
    val id: Long = 0,

    @SerializedName("inserted_at")
    val insertedAt: Date? = null,

    @SerializedName("updated_at")
    val updatedAt: Date? = null,

    @SerializedName("liked")
    private val mLiked: Boolean = false,

    @SerializedName("likes")
    private val mLikes: Long = 0,

    @SerializedName("title")
    private val mTitle: String? = null,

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
    val storageId: Long = 0,

    @SerializedName("user")
    val user: User? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("items")
    val items: List<StoryItem>,

    @Transient
    private val mCurrentUser: User? = null
) : Serializable, Parcelable {

    /**
     * createFromParcel reads values in exactly the order writeToParcel writes them, so a change to
     * one must be copied in the other. Booleans travel as 0/1 ints, and each nullable User is
     * preceded by a 1/0 presence flag.
     */
    companion object CREATOR : Parcelable.Creator<StoryCollection> {
        override fun createFromParcel(parcel: Parcel): StoryCollection {
            return StoryCollection(
                parcel.readLong(),
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readInt().takeIf { it != 0 }?.let { User.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                mutableListOf<StoryItem>().apply {
                    // The count written before the items decides how many reads happen here, and
                    // each item is cast back from readSerializable.
                    repeat(parcel.readInt()) {
                        add(parcel.readSerializable() as StoryItem)
                    }
                },
                parcel.readInt().takeIf { it != 0 }?.let { User.CREATOR.createFromParcel(parcel) },
            )
        }

        override fun newArray(size: Int): Array<StoryCollection?> {
            return arrayOfNulls(size)
        }
    }

    @Transient
    private var titleLiveData: MutableLiveData<String>? = null

    @Transient
    private var viewsLiveData: MutableLiveData<Long>? = null

    @Transient
    private var likesLiveData: MutableLiveData<Long>? = null

    @Transient
    private var likedLiveData: MutableLiveData<Boolean>? = null

    @Transient
    private var viewedLiveData: MutableLiveData<Boolean>? = null

    @Transient
    private var itemsToShowLiveData: MutableLiveData<List<StoryItem>>? = null

    /**
     * all() returns true on an empty list, so a collection with no items counts as premium.
     */
    val isPremium: Boolean
        get() = items.all { it.isPremium }

    val canAccess: Boolean
        get() {
            // A premium collection is refused when there is no current user or that user cannot
            // access premium content. A non-premium collection is always accessible.
            if (isPremium) {
                CurrentUser.getUser()?.let {
                    if (!it.canAccessPremiumContent) {
                        return false
                    }
                } ?: run {
                    return false
                }
            }

            return true
        }

    val isLivestreamType: Boolean
        get() = items.any { it.type == StoryType.LIVESTREAM }

    /**
     * The item's observed live value wins, and mLive is used only while that LiveData holds null.
     */
    val isLive: Boolean
        get() = items.any { it.type == StoryType.LIVESTREAM && (it.live.value ?: it.mLive) }

    /**
     * For example, with 5 items and 3 shown, extraStories is 2. The result is then true only if at
     * least one item's viewed value is true.
     */
    val extraSeen: Boolean
        get() = items.any { it.viewed.value == true } && extraStories > 0

    // Number of items not included in the shown subset
    val extraStories: Int
        get() = items.size - (itemsToShow.value?.size ?: items.size)

    /**
     * After the first call, updates live only in the cached LiveData, while mTitle keeps its
     * initial value. The four getters below follow the same pattern.
     */
    val title get() = titleLiveData
        ?: MutableLiveData<String>(mTitle).also {
            titleLiveData = it
        }

    val views get() = viewsLiveData
        ?: MutableLiveData(mViews).also {
            viewsLiveData = it
        }

    val likes get() = likesLiveData
        ?: MutableLiveData(mLikes).also {
            likesLiveData = it
        }

    val liked get() = likedLiveData
        ?: MutableLiveData(mLiked).also {
            likedLiveData = it
        }

    val viewed get() = viewedLiveData
        ?: MutableLiveData(mViewed).also {
            viewedLiveData = it
        }

    /**
     * Only an item whose live value is exactly true matches. Unlike isLive, there is no fallback
     * to mLive.
     */
    fun getLiveItem() = items.find { it.live.value == true }

    // Shows at most the first three items
    val itemsToShow get() = itemsToShowLiveData
        ?: MutableLiveData(items.subList(0, min(items.size, 3))).also {
            // Worked cases: 5 items gives the first 3, 2 items gives both, and an empty list gives
            // an empty list.
            itemsToShowLiveData = it
        }

    /**
     * Items whose viewed value is unset are not treated as unwatched; when none qualifies, the
     * result is the first item.
     */
    fun getFirstUnwatchedItem(): StoryItem {
        // first() throws NoSuchElementException when items is empty.
        return items.firstOrNull { it.viewed.value == false } ?: items.first()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The raw constructor values are written here, not the current LiveData values, so changes
     * made through title, likes and the other holders are not carried over.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeLong(id)
            writeSerializable(insertedAt)
            writeSerializable(updatedAt)
            writeInt(if (mLiked) 1 else 0)
            writeLong(mLikes)
            writeString(mTitle)
            writeLong(duration)
            writeLong(mViews)
            writeInt(if (mViewed) 1 else 0)
            writeLong(teamId)
            writeInt(if (commented) 1 else 0)
            writeLong(storageId)
            // The presence flag lets the reader tell a missing user from a written one.
            user?.let {
                writeInt(1)
                it.writeToParcel(out, flags)
            } ?: writeInt(0)
            writeString(status)
            // The size is written before the items so the reader knows how many to read back.
            writeInt(items.size)
            items.forEach {
                writeSerializable(it)
            }
            // mCurrentUser is still written even though it is @Transient, because that annotation
            // affects only Java serialization and Gson.
            mCurrentUser?.let {
                writeInt(1)
                it.writeToParcel(out, flags)
            } ?: writeInt(0)
        }
    }
}
