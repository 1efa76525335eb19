/*
 * Same test as ShimmerLayoutMatcher: it matches the given layout or any reference whose layout has
 * been collected.
 */
package ui.shimmer

import java.lang.ref.WeakReference
import xyz.peridy.shimmerlayout.ShimmerLayout

class ShimmerLayoutPruner(
    private val layout: ShimmerLayout
) : Function1<WeakReference<*>, Boolean> {

    override fun invoke(weak: WeakReference<*>) = weak.get() == layout || weak.get() == null
}
