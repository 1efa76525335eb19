package app.binding2

import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import se.velrivik.pitch.ui.fragment.VideoDetailsFragment

class VideoDetailsBackHandler(private val fragment: VideoDetailsFragment) : (Int?) -> Unit {
    override fun invoke(state: Int?) {
        // Navigates up only for half-expanded or hidden. Null and other values do nothing.
        if (listOf(BottomSheetBehavior.STATE_HALF_EXPANDED, BottomSheetBehavior.STATE_HIDDEN).contains(state)) {
            fragment.findNavController().navigateUp()
        }
    }
}
