package ui

import android.graphics.BlurMaskFilter
import android.view.View
import android.widget.TextView

/**
 * Blurs [textView]'s text (premium-locked content) or clears the blur. Posted by the bindings so it
 * runs after the text is set in the same pass. A blur mask filter needs a software layer.
 */
class BlurTextRunnable(private val textView: TextView, private val blur: Boolean) : Runnable {
    override fun run() {
        if (blur) {
            textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            // The radius follows the text size, so larger text stays as unreadable.
            textView.paint.maskFilter = BlurMaskFilter(textView.textSize / 3f, BlurMaskFilter.Blur.NORMAL)
        } else {
            textView.paint.maskFilter = null
        }
        textView.invalidate()
    }
}
