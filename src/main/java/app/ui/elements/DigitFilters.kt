/*
 * Restricts text input to the digits 0 to 9 by rejecting any inserted chunk that contains another
 * character.
 */
package app.ui.elements

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

object DigitFilters {
    val DIGITS_PATTERN: Pattern = Pattern.compile("[1234567890]*")

    class DigitsInputFilter : InputFilter {
        override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
            // When start equals end, nothing is inserted (for example a deletion), so the edit is
            // accepted.
            if (start < end) {
                for (i in start until end) {
                    val symbol = source?.get(i)?.toString() ?: return null
                    // An empty result drops the whole insertion, so pasting "12a" inserts nothing,
                    // while returning null keeps the proposed text.
                    if (!DIGITS_PATTERN.matcher(symbol).matches()) return ""
                }
            }
            return null
        }
    }
}
