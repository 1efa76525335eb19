/*
 * Text view that paints its glyphs with a horizontal two-color gradient, centered on the view and
 * as wide as the measured text. The colors are read once in the constructor, falling back to the
 * app's gradient color resources. The shader is rebuilt in onLayout only when the view's bounds
 * change.
 */
package se.velrivik.pitch.ui.custom

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import se.velrivik.pitch.kbfc.R

class GradientTextView : AppCompatTextView {

    private var startColor: Int = 0
    private var endColor: Int = 0

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.GradientTextView,
            0, 0)
        startColor = typedArray.getColor(
            2,
            ContextCompat.getColor(context, R.color.gradientStartColor))
        endColor = typedArray.getColor(1,
            ContextCompat.getColor(context, R.color.gradientEndColor))
        typedArray.recycle()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            val textWidth = paint.measureText(text.toString())
            val colors = intArrayOf(startColor, endColor)
            // Example: a width of 300 and text 100 px wide give a gradient from x 100 to x 200;
            // CLAMP keeps the start color to the left of it and the end color to the right.
            paint.shader = LinearGradient(
                width / 2f - textWidth / 2,
                0f,
                width / 2f + textWidth / 2,
                0f,
                colors,
                null,
                Shader.TileMode.CLAMP)
        }
    }
}
