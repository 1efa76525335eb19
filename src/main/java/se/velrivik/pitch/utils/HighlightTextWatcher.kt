/*
 * Highlights keywords in an EditText after every edit. Each pass reads the spans laid down by the
 * previous pass from the view's tag and removes them. It then applies fresh span instances to the
 * keywords and stores those instances in the tag, so the next pass can remove them. The before and
 * on callbacks do nothing.
 */
package se.velrivik.pitch.utils

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.widget.EditText
import se.velrivik.pitch.kbfc.R

class HighlightTextWatcher(
    private val editText: EditText,
    private val backgroundColor: Int?,
    private val textColor: Int?,
    private val keywords: List<String>?
) : TextWatcher {

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) { }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) { }

    override fun afterTextChanged(s: Editable?) {
        (editText.getTag(R.id.tag_spans) as? List<*>)?.forEach { span ->
            s?.removeSpan(span)
        }

        // Precondition: In order to remove a span from a Spannable we need a span instance.
        val spans: MutableList<Any> = mutableListOf(
            BackgroundColorSpan(
                backgroundColor
                    ?: Color.RED
            ),
            ForegroundColorSpan(
                textColor
                    ?: Color.WHITE
            )
        )

        // A null keyword list becomes an empty list. Null colours have already fallen back to a
        // red background and white text above.
        s?.applySpansToWords(keywords ?: emptyList(), *spans.toTypedArray())

        editText.setTag(R.id.tag_spans, spans)
    }
}
