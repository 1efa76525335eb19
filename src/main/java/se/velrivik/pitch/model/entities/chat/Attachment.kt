/*
 * A chat reaction that carries a local attachment's thumbnail, byte size and answer type.
 * parsedSize formats the size for display.
 */
package se.velrivik.pitch.model.entities.chat

import android.graphics.Bitmap
import se.velrivik.pitch.model.entities.response.onboarding.Answer
import se.velrivik.pitch.model.entities.response.onboarding.Reaction
import java.text.CharacterIterator
import java.text.StringCharacterIterator

data class Attachment(override val id: String = "", override val text: String?, val thumbnail: Bitmap, val size: Long, val type: Answer.Type, override val premium: Boolean = false) : Reaction {
    val parsedSize: String
        get() = humanReadableByteCountSI(size)

    companion object {
        // Formats a byte count with SI (powers of 1000) unit prefixes, e.g. "1.2 MB".
        fun humanReadableByteCountSI(bytes: Long): String {
            var bytes = bytes
            // Sizes under 1000 in magnitude, negatives included, are shown as whole bytes.
            if (-1000 < bytes && bytes < 1000) {
                return "$bytes B"
            }
            val ci: CharacterIterator = StringCharacterIterator("kMGTPE")
            // The 999950 bound moves a value that would round to 1000.0 up one unit. Example:
            // 1234567 becomes 1234 with 'M', giving "1.2 MB". Likewise 999999 gives "1.0 MB"
            // instead of "1000.0 kB".
            while (bytes <= -999950 || bytes >= 999950) {
                bytes /= 1000
                ci.next()
            }
            // String.format without a locale uses the default one, so the decimal separator may be
            // a comma.
            return String.format("%.1f %cB", bytes / 1000.0, ci.current())
        }
    }
}
