package se.velrivik.pitch.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Turns the part of the text between the first '[' and the last ']' into a link in the given
 * colour that calls onClick; the brackets are removed ("Go to [site] now" shows "Go to site now").
 * A text without both brackets is left as it is.
 */
fun TextView.prependLinkClickText(@ColorRes colorRes: Int, onClick: (View) -> Unit) {
    val current = text ?: return
    val start = current.indexOf('[')
    val end = current.lastIndexOf(']')
    if (start < 0 || end <= start) return
    val spannable = SpannableStringBuilder(current)
        .delete(end, end + 1)
        .delete(start, start + 1)
    val linkEnd = end - 1
    spannable.setSpan(ClickSpan(onClick), start, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), start, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    movementMethod = LinkMovementMethod.getInstance()
    text = spannable
}
