/*
 * Predicate that passes the possibly null text to EmailValidator.isValidText.
 */
package app.content

import se.velrivik.pitch.utils.EmailValidator

object IsValidTextInput : (String?) -> Boolean {
    override fun invoke(text: String?): Boolean = EmailValidator.isValidText(text)
}
