package se.velrivik.pitch.utils

/**
 * The address form's first phone check, before libphonenumber parses the number: the text must
 * look like a phone number at all (Android's phone pattern, as [PhoneNumbers.isValid]).
 */
object PhoneNumberValidator {
    @JvmStatic
    fun isPhoneNumber(phone: String?): Boolean = PhoneNumbers.isValid(phone)
}
