/*
 * Clickable text span that forwards each tap to a callback and paints the text in the given color,
 * or the paint's link color when none is given, with no underline.
 */
package se.velrivik.pitch.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ActionLinkSpan(val listener : (View) -> Unit, private val linkColor : Int?) : ClickableSpan() {
    override fun onClick(widget : View) {
        listener(widget)
    }

    override fun updateDrawState(ds : TextPaint) {
        ds.color = linkColor ?: ds.linkColor
        ds.isUnderlineText = false
        ds.strokeWidth = 2f
    }
}
