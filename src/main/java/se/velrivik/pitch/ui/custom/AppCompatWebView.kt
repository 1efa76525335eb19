package se.velrivik.pitch.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * Reports scroll deltas and a vertical progress fraction to optional listeners on every scroll
 * change.
 */
class AppCompatWebView(
    context: Context,
    attrs: AttributeSet?
) : WebView(context, attrs) {

    var onScrollChangedListener: ((Int, Int) -> Unit)? = null
    var onScrollProgressChanged: ((Float) -> Unit)? = null

    override fun onScrollChanged(leftScrolled: Int, topScrolled: Int, oldLeft: Int, oldTop: Int) {
        super.onScrollChanged(leftScrolled, topScrolled, oldLeft, oldTop)
        // The listener gets deltas since the last call, not absolute positions.
        onScrollChangedListener?.invoke(leftScrolled - oldLeft, topScrolled - oldTop)

        val range = this.computeVerticalScrollRange() - this.height
        val offset = this.scrollY
        // Example: content 3000 px, view 1000 px, scrollY 500 gives 500 / 2000 = 0.25. When the
        // content is no taller than the view, range is zero or negative and progress is
        // reported as zero.
        val progress = if (range > 0) offset / range.toFloat() else 0f

        onScrollProgressChanged?.invoke(progress)
    }
}
