/*
 * Applied to each fragment with its id, it gives only the StoriesFragment whose id equals
 * fragmentId a touch listener that toggles sheet interception, clears the listener on every other
 * one, and passes the current touch state straight to any new listener.
 */
package app.binding2

import androidx.fragment.app.Fragment
import se.velrivik.pitch.ui.fragment.StoriesListFragment

class StoriesFragmentResolver(
        private val fragmentId: Int,
        private val fragment: StoriesListFragment
) : (Long, Fragment) -> Unit {
    override fun invoke(id: Long, target: Fragment) {
        (target as? StoriesFragment)
                ?.apply {
                    touchListener = if (id == fragmentId.toLong()) {
                        StoriesFragment.createTouchListener(InterceptsStateSetter(fragment))
                    } else {
                        null
                    }
                    touchListener?.onTouchChanged(isTouching)
                }
    }
}
