package se.velrivik.pitch.utils

import android.util.Patterns

/**
 * E-mail address check shared by the onboarding, profile, shop-login and loyalty forms.
 */
object EmailValidator {
    @JvmStatic
    fun isValid(email: CharSequence): Boolean = Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()

    /** The same check; null is not an address. */
    @JvmStatic
    fun isValidEmail(email: CharSequence?): Boolean = email != null && isValid(email)

    @JvmStatic
    fun isValidText(text: String?): Boolean = isValidEmail(text)
}
