package app.binding2

import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import se.velrivik.pitch.ui.fragment.StoriesListFragment
import se.velrivik.pitch.utils.BottomSheetStateObserver

class ScrollThresholdHandler(
    private val pageState: BottomSheetStateObserver,
    private val fragment: StoriesListFragment
) : Function1<Float, Unit> {
    override fun invoke(slideOffset: Float) {
        // Acts only when the offset is below 0.3 and the last observed state is not expanded.
        if (slideOffset.toDouble() < 0.3 && pageState.lastState != BottomSheetBehavior.STATE_EXPANDED) {
            NavHostFragment.findNavController(fragment).popBackStack()
        }
    }
}
