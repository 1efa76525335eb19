package ap

import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import se.velrivik.pitch.ui.fragment.auth.v2.LoginBottomSheetFragment

/**
 * Follows the login sheet's state: once it has been open, dragging it back down (collapsed or
 * hidden) closes the login screen.
 */
class SlideObserver(private val fragment: LoginBottomSheetFragment) : (Int) -> Unit {
    private var wasOpen = false

    override fun invoke(state: Int) {
        when (state) {
            BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_HALF_EXPANDED -> wasOpen = true
            BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HIDDEN -> if (wasOpen) {
                wasOpen = false
                fragment.findNavController().navigateUp()
            }
        }
    }
}
