package se.velrivik.pitch.ui.custom

import android.content.Context
import androidx.core.content.ContextCompat
import g2.f_2
import g2.g_2
import g2.l_2
import l2.e_2
import se.velrivik.pitch.kbfc.R
import t2.b_2

open class LikeIconTransformer(
    private vararg val paths: Pair<String, Int>,
) : LikeButton.IconTransformer {

    override fun transform(context: Context, iconDrawable: f_2) {
        paths.forEach { (path, colorResId) ->
            val originalColor = ContextCompat.getColor(context, colorResId)
            if (originalColor.alphaOf() != 100) {
                iconDrawable.a(
                    e_2(*path.split(*charArrayOf()).toTypedArray(), "**"),
                    l_2.d,
                    g_2(iconDrawable) { _: b_2 -> originalColor shr 24 and 0xff }
                )
            }
            iconDrawable.a(
                e_2(*path.split(*charArrayOf()).toTypedArray(), "**"),
                l_2.a,
                g_2(iconDrawable) { _: b_2 -> originalColor }
            )
        }
    }

    private fun Int.alphaOf(): Int {
        return this shr 24 and 0xff
    }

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
