package app.binding2

import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.ui.fragment.SingleStoryFragment
import se.velrivik.pitch.utils.BottomSheetStateObserver

// go back once the progress drops below 0.3, unless the sheet was last expanded
class ProgressThresholdAction(
    val sheetObserver: BottomSheetStateObserver,
    val fragment: SingleStoryFragment
) : Lambda<Unit>(1), (Float) -> Unit {

    private var poppedBack = false

    override fun invoke(progress: Float) {
        // This fires on every update under 0.3, so the back call is made only on the first one.
        if (!poppedBack && progress < .3 && sheetObserver.lastState != BottomSheetBehavior.STATE_EXPANDED) {
            poppedBack = true
            androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack()
        }
    }
}
