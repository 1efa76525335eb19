package ap

import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Opens the login sheet: run once its collapsed start state has been laid out. */
class BottomSheetRunnable(private val behavior: BottomSheetBehavior<*>) : Runnable {
    override fun run() {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
