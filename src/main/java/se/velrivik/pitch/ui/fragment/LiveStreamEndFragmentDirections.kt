package se.velrivik.pitch.ui.fragment

import androidx.navigation.NavDirections
import app.navigation.directions.ActionGlobalToStoriesList

/**
 * Directions from the stream-ended screen: back to the stories at the collection and item the
 * stream ended on (the same arguments the screen was opened with).
 */
class LiveStreamEndFragmentDirections private constructor() {
    companion object {
        fun actionToStories(position: Int = -1, id: Long = -1L, storyItemId: Long = -1L): NavDirections =
            ActionGlobalToStoriesList(position, id, storyItemId)
    }
}
