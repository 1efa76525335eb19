package se.velrivik.pitch.utils

import android.util.Patterns

/**
 * Checks phone numbers before they are formatted for display.
 */
object PhoneNumbers {
    /**
     * True for a non-blank text that looks like a phone number (Android's phone pattern).
     */
    fun isValid(phone: String?): Boolean = !phone.isNullOrBlank() && Patterns.PHONE.matcher(phone).matches()
}
