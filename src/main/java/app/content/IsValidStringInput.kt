/*
 * Predicate that rejects null and otherwise defers to EmailValidator.isValid.
 */
package app.content

import se.velrivik.pitch.utils.EmailValidator

object IsValidStringInput : (String?) -> Boolean {
    override fun invoke(text: String?): Boolean = text != null && EmailValidator.isValid(text)
}
