package app.content

import java.util.Locale
import se.velrivik.pitch.utils.FlavorConfig

// Upper-cases the text when the default flavor asks for it.
object UpperCaseIfEnabled : (String?) -> String? {
    /**
     * Null passes through unchanged. Casing follows the device's default locale.
     */
    override fun invoke(text: String?): String? =
        if (FlavorConfig.uppercaseNames().enabled) text?.uppercase(Locale.getDefault()) else text
}
