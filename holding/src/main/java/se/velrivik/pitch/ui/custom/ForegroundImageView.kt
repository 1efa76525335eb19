package se.velrivik.pitch.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view that draws a foreground drawable (for example a ripple or a dimming overlay)
 * over its image, on every API level.
 */
class ForegroundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var foregroundDrawable: Drawable? = null

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.foreground))
            setForegroundDrawable(a.getDrawable(0))
            a.recycle()
        }
    }

    fun setForegroundDrawable(drawable: Drawable?) {
        if (foregroundDrawable === drawable) return
        foregroundDrawable?.callback = null
        foregroundDrawable = drawable
        drawable?.callback = this
        if (drawable != null && drawable.isStateful) drawable.state = drawableState
        invalidate()
    }

    override fun verifyDrawable(who: Drawable): Boolean = super.verifyDrawable(who) || who === foregroundDrawable

    override fun jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState()
        foregroundDrawable?.jumpToCurrentState()
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        foregroundDrawable?.takeIf { it.isStateful }?.state = drawableState
    }

    override fun drawableHotspotChanged(x: Float, y: Float) {
        super.drawableHotspotChanged(x, y)
        foregroundDrawable?.setHotspot(x, y)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        foregroundDrawable?.let {
            it.setBounds(0, 0, width, height)
            it.draw(canvas)
        }
    }
}
