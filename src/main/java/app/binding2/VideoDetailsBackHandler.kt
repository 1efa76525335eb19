package app.binding2

import androidx.navigation.fragment.findNavController
import se.velrivik.pitch.ui.fragment.VideoDetailsFragment

class VideoDetailsBackHandler(private val fragment: VideoDetailsFragment) : (Int?) -> Unit {
    override fun invoke(p1: Int?) {
        // Navigates up only for 6 or 5. Null and other values do nothing.
        if (listOf(6, 5).contains(p1)) {
            fragment.findNavController().navigateUp()
        }
    }
}
