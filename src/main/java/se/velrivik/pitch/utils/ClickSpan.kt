/*
 * Clickable text span that hands every tap to the supplied callback.
 */
package se.velrivik.pitch.utils

import android.text.style.ClickableSpan
import android.view.View

class ClickSpan(
    val listener : (view : View) -> Unit
) : ClickableSpan() {
    override fun onClick(widget : View) = listener(widget)
}
