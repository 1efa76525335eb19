/*
 * Shared shimmer state: weakly held layouts, an optional animator and the latest progress, which
 * ShimmerAnimatorListener writes each frame.
 */
package ui.shimmer

import android.animation.ValueAnimator
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import xyz.peridy.shimmerlayout.ShimmerLayout

class ShimmerAnimationState {
    /**
     * Copy-on-write, so entries can be removed while the list is iterated.
     */
    val layouts = CopyOnWriteArrayList<WeakReference<ShimmerLayout>>()
    var animator: ValueAnimator? = null
    var progress = 0F
}
