package app.binding2

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.ui.fragment.SingleStoryFragment

class SingleStoryNavigator(private val fragment: SingleStoryFragment) : Lambda<Unit>(1),
    Function1<Int?, Unit> {

    override fun invoke(p1: Int?) {
        // Only 6 and 5 trigger the call. Null and any other value are ignored.
        val list = listOf(6, 5)
        if (list.contains(p1)) {
            androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack()
        }
    }

}
