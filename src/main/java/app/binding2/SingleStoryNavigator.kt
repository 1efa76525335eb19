package app.binding2

import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.ui.fragment.SingleStoryFragment

class SingleStoryNavigator(private val fragment: SingleStoryFragment) : Lambda<Unit>(1),
    Function1<Int?, Unit> {

    override fun invoke(state: Int?) {
        // Only half-expanded and hidden trigger the call. Null and any other value are ignored.
        val list = listOf(BottomSheetBehavior.STATE_HALF_EXPANDED, BottomSheetBehavior.STATE_HIDDEN)
        if (list.contains(state)) {
            androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack()
        }
    }

}
