/*
 * Navigation arguments for a stories list: position, a collection item id and a story item id,
 * each defaulting to -1. fromBundle hands the Bundle to Factory.read. Factory.read takes each
 * value only when its key is present and keeps -1 otherwise. equals, hashCode and toString all
 * cover the three values.
 */
package app.binding2

import android.os.Bundle
import androidx.navigation.NavArgs

class StoriesListFragmentArgs(val position: Int = -1, val itemId: Long = -1L, val storyItemId: Long = -1L) : NavArgs {

    /** The collection's id (the itemId argument). */
    val id: Long get() = itemId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoriesListFragmentArgs) return false
        if (position != other.position) return false
        if (itemId != other.itemId) return false
        return storyItemId == other.storyItemId
    }

    /**
     * For position 1, itemId 2 and storyItemId 3 this gives (1 * 31 + 2) * 31 + 3 = 1026.
     */
    override fun hashCode(): Int = ((position.hashCode() * 31 + itemId.hashCode()) * 31) + storyItemId.hashCode()

    override fun toString(): String = buildString {
        append("StoriesListFragmentArgs(")
        append("position=$position, ")
        // itemId is printed under the label id, the same name as its Bundle key.
        append("id=$itemId, ")
        append("storyItemId=$storyItemId")
        append(')')
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): StoriesListFragmentArgs {
            return Factory.read(bundle)
        }

    }

    object Factory {

        fun read(bundle: Bundle): StoriesListFragmentArgs {
            // Presence of position is checked through BundleUtils.hasKey rather than
            // bundle.containsKey; when absent it falls back to -1, like the constructor default.
            val computedPosition = if (BundleUtils.hasKey(bundle, "bundle", StoriesListFragmentArgs::class.java, "position")) {
                bundle.getInt("position")
            } else {
                -1
            }
            // itemId is read from the key id, not itemId.
            val computedItemId = if (bundle.containsKey("id")) {
                bundle.getLong("id")
            } else {
                -1L
            }
            val computedStoryItemId = if (bundle.containsKey("storyItemId")) {
                bundle.getLong("storyItemId")
            } else {
                -1L
            }
            return StoriesListFragmentArgs(computedPosition, computedItemId, computedStoryItemId)
        }

    }

}
