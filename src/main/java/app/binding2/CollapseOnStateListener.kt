/*
 * Navigates up from the stories list once its bottom sheet reaches half-expanded or hidden; every
 * other state, and null, is ignored.
 */
package app.binding2

import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import se.velrivik.pitch.ui.fragment.StoriesListFragment

class CollapseOnStateListener(private val fragment: StoriesListFragment) : (Int?) -> Unit {
    override fun invoke(state: Int?) {
        if (state in listOf(BottomSheetBehavior.STATE_HALF_EXPANDED, BottomSheetBehavior.STATE_HIDDEN)) {
            fragment.findNavController().navigateUp()
        }
    }
}
