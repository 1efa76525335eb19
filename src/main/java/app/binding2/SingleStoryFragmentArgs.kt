/*
 * Holds the two Long arguments of the single-story screen, each -1 when absent, and rebuilds them
 * from a Bundle through fromBundle. equality, hash and text cover both values.
 */
package app.binding2

import android.os.Bundle
import androidx.navigation.NavArgs

class SingleStoryFragmentArgs(
        val id: Long = -1,
        val storyItemId: Long = -1
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is SingleStoryFragmentArgs)
            return false
        if (this.id != other.id)
            return false
        return this.storyItemId == other.storyItemId
    }

    override fun hashCode(): Int {
        val result = (this.id xor (this.id ushr 32)).toInt()
        return 31 * result + (this.storyItemId xor (this.storyItemId ushr 32)).toInt()
    }

    override fun toString(): String = "SingleStoryFragmentArgs(id=$id, storyItemId=$storyItemId)"

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SingleStoryFragmentArgs {
            bundle.setClassLoader(SingleStoryFragmentArgs::class.java.classLoader)
            // A missing key yields -1 rather than getLong's default of 0, so an empty Bundle gives
            // id = -1 and storyItemId = -1.
            val id = if (bundle.containsKey("id")) bundle.getLong("id") else -1L
            val storyItemId = if (bundle.containsKey("storyItemId")) bundle.getLong("storyItemId") else -1L
            return SingleStoryFragmentArgs(id, storyItemId)
        }
    }
}
