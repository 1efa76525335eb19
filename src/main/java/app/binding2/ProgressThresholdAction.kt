package app.binding2

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.ui.fragment.SingleStoryFragment
import se.velrivik.pitch.utils.BottomSheetStateObserver

// go back once the progress drops below 0.3, unless the last state is 3
class ProgressThresholdAction(
    val viewModel: BottomSheetStateObserver,
    val fragment: SingleStoryFragment
) : Lambda<Unit>(1), (Float) -> Unit {

    private var poppedBack = false

    override fun invoke(progress: Float) {
        // This fires on every update under 0.3, so the back call is made only on the first one.
        if (!poppedBack && progress < .3 && viewModel.lastState != 3) {
            poppedBack = true
            androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack()
        }
    }
}
