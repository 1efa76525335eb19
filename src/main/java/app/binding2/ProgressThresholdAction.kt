package app.binding2

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.ui.fragment.SingleStoryFragment
import se.velrivik.pitch.utils.BottomSheetStateObserver

// go back once the progress drops below 0.3, unless the last state is 3
class ProgressThresholdAction(
    val viewModel: BottomSheetStateObserver,
    val fragment: SingleStoryFragment
) : Lambda<Unit>(1), (Float) -> Unit {

    override fun invoke(progress: Float) {
        // This fires on every update under 0.3, so the back call can run repeatedly while progress
        // stays low.
        if (progress < .3 && viewModel.lastState != 3) {
            androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack()
        }
    }
}
