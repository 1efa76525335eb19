/*
 * Recolors named layers of a Lottie heart by attaching value callbacks to the drawable, one set
 * for each pair of dotted layer path and color resource. Each path is split at its dots into
 * key-path segments, and a trailing "**" is added so the override also reaches every descendant of
 * that layer. Light and Dark give the same eight layers and differ only in their stroke and
 * outline colors.
 */
package se.velrivik.pitch.ui.custom

import android.content.Context
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.SimpleLottieValueCallback
import se.velrivik.pitch.kbfc.R

open class LikeIconTransformer(
    private vararg val paths: Pair<String, Int>,
) : LikeButton.IconTransformer {

    override fun transform(context: Context, iconDrawable: LottieDrawable) {
        // Color resources are resolved with the given context, so theme-qualified values follow
        // that context.
        paths.forEach { (path, colorResId) ->
            val originalColor = ContextCompat.getColor(context, colorResId)
            if (originalColor.alphaOf() != 100) {
                iconDrawable.addValueCallback(
                    KeyPath(*path.split('.').toTypedArray(), "**"),
                    LottieProperty.OPACITY,
                    SimpleLottieValueCallback { originalColor shr 24 and 0xff }
                )
            }
            // Every path gets a fixed color override, whatever the alpha check decided.
            iconDrawable.addValueCallback(
                KeyPath(*path.split('.').toTypedArray(), "**"),
                LottieProperty.COLOR,
                SimpleLottieValueCallback { originalColor }
            )
        }
    }

    /**
     * Takes the top eight bits of the ARGB int; for example, 0x80FF0000 gives 128.
     */
    private fun Int.alphaOf(): Int {
        return this shr 24 and 0xff
    }

    /**
     * Light and Dark have no-arg constructors, so LikeButton can create them from a class name
     * given in XML.
     */
    class Light : LikeIconTransformer(
        "left line color start.left line color start" to R.color.heart_unselected_stroke_light,
        "left fill color start.left fill color start" to R.color.transparent,
        "left line color end.left line color end" to R.color.heart_1_outline_light,
        "left fill color end.left fill color end" to R.color.heart_1,
        "right line color start.right line color start" to R.color.heart_unselected_stroke_light,
        "right fill color start.right fill color start" to R.color.transparent,
        "right line color end.right line color end" to R.color.heart_2_outline_light,
        "right fill color end.right fill color end" to R.color.heart_2
    )

    class Dark : LikeIconTransformer(
        "left line color start.left line color start" to R.color.heart_unselected_stroke_dark,
        "left fill color start.left fill color start" to R.color.transparent,
        "left line color end.left line color end" to R.color.heart_1_outline_dark,
        "left fill color end.left fill color end" to R.color.heart_1,
        "right line color start.right line color start" to R.color.heart_unselected_stroke_dark,
        "right fill color start.right fill color start" to R.color.transparent,
        "right line color end.right line color end" to R.color.heart_2_outline_dark,
        "right fill color end.right fill color end" to R.color.heart_2
    )
}
