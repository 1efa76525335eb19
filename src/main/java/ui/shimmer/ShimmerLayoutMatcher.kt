/*
 * Predicate that is true for a reference to the given layout or for a cleared reference, so both
 * can be removed together.
 */
package ui.shimmer

import java.lang.ref.WeakReference
import xyz.peridy.shimmerlayout.ShimmerLayout

class ShimmerLayoutMatcher(
    private val layout: ShimmerLayout
) : Function1<WeakReference<*>, Boolean> {

    override fun invoke(weak: WeakReference<*>) = weak.get() == layout || weak.get() == null
}
