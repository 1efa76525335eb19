/*
 * Typed arguments for the card presentation screen, rebuilt from a Bundle by fromBundle.
 */
package app.loyalty

import android.os.Bundle
import androidx.navigation.NavArgs

data class LoyaltyCardPresentationFragmentArgs(
    val cardId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoyaltyCardPresentationFragmentArgs {
            bundle.setClassLoader(LoyaltyCardPresentationFragmentArgs::class.java.classLoader)
            // A missing key and a present-but-null value both throw IllegalArgumentException, so
            // the screen never gets a null card id.
            if (!bundle.containsKey("cardId")) {
                throw IllegalArgumentException("Required argument \"cardId\" is missing and does not have an android:defaultValue")
            }
            val cardId = bundle.getString("cardId")
                ?: throw IllegalArgumentException("Argument \"cardId\" is marked as non-null but was passed a null value.")
            return LoyaltyCardPresentationFragmentArgs(cardId)
        }
    }
}
