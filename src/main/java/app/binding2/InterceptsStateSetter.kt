/*
 * Switches whether the bottom sheet behind a stories list's state view intercepts touch events,
 * always setting the opposite of the flag it receives.
 */
package app.binding2

import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.Objects
import se.velrivik.pitch.ui.custom.CustomBottomSheetBehavior
import se.velrivik.pitch.ui.fragment.StoriesListFragment
import se.velrivik.pitch.utils.BottomSheetStateObserver
import se.velrivik.pitch.utils.Loggers

class InterceptsStateSetter(
        private val fragment: StoriesListFragment
) : (Boolean) -> Unit {
    override fun invoke(intercepts: Boolean) {
        val behavior = BottomSheetBehavior.from(fragment.binding.stateView)
        val customBehavior = behavior as? CustomBottomSheetBehavior
        // A custom behavior already owns an observer, so that one is reused; a plain behavior gets
        // a fresh observer wrapped around it.
        val stateObserver = if (customBehavior == null) {
            BottomSheetStateObserver(behavior)
        } else {
            customBehavior.stateObserver
        }
        // When asCustomBehavior yields null, the safe call skips the assignment and the sheet is
        // left unchanged.
        stateObserver.asCustomBehavior()?.interceptEvents = !intercepts
        // the message is built but not handed to the logger
        val message = "Intercepts=$intercepts"
        Objects.requireNonNull(Loggers.logger)
    }

}
