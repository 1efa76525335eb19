package sheets

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import se.velrivik.pitch.ui.custom.CustomBottomSheetBehavior

/**
 * A tap on a sheet's header opens a collapsed sheet and collapses an open one, while the behavior
 * allows it (allowClickToggle).
 */
class ToggleSheetClickListener(private val behavior: CustomBottomSheetBehavior<*>) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!behavior.allowClickToggle) return
        behavior.state = if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            BottomSheetBehavior.STATE_COLLAPSED
        } else {
            BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
