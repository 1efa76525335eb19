/*
 * Closes the video details screen when its bottom sheet is dragged low enough, by popping the
 * navigation back stack.
 */
package app.binding2

import com.google.android.material.bottomsheet.BottomSheetBehavior
import se.velrivik.pitch.ui.fragment.VideoDetailsFragment
import se.velrivik.pitch.utils.BottomSheetStateObserver

class VideoProgressListener(private val utils: BottomSheetStateObserver, private val fragment: VideoDetailsFragment) : Function1<Float, Unit> {
  override fun invoke(slideOffset: Float) {
    // Pops once the offset drops under 0.3, unless lastState is STATE_EXPANDED: an offset of 0.2
    // with lastState STATE_DRAGGING pops, and 0.2 with STATE_EXPANDED does not.
    if (slideOffset < 0.3
        && utils.lastState != BottomSheetBehavior.STATE_EXPANDED) {
      androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack()
    }
  }
}
