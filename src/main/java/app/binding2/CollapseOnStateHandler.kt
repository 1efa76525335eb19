/*
 * Watches bottom-sheet state changes and hides the sheet whenever it settles half expanded; every
 * other state, and null, is ignored.
 */
package app.binding2

import com.google.android.material.bottomsheet.BottomSheetBehavior
import se.velrivik.pitch.utils.BottomSheetStateObserver

class CollapseOnStateHandler(
        private val bottomSheetHelper: BottomSheetStateObserver
) : (Int?) -> Unit {
    override fun invoke(state: Int?) {
        if (state == BottomSheetBehavior.STATE_HALF_EXPANDED) {
            bottomSheetHelper.behavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }
}
