/*
 * Maps shimmer progress to a horizontal shift: with translateRange 100, progress 0 gives -100,
 * 0.25 gives -50, 0.5 gives 0 and 1 gives 100.
 */
package ui.shimmer

import android.graphics.Matrix
import xyz.peridy.shimmerlayout.ShimmerLayout

class ShimmerTranslateProvider(
    private val layout: ShimmerLayout
) : ShimmerLayout.Interpolator<Matrix> {

    override fun getInterpolation(progress: Float) = Matrix().apply { setTranslate((2 * progress - 1) * layout.translateRange, 0F) }
}
