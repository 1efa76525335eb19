/*
 * Reads the error purchase screen's errorMessage argument from a navigation Bundle.
 */
package app.shop.cart

import android.os.Bundle
import androidx.navigation.NavArgs

data class ShopErrorPurchaseFragmentArgs(
    val errorMessage: String?
) : NavArgs {

    companion object {
        @Suppress("unused")
        @JvmStatic
        fun fromBundle(bundle : Bundle) : ShopErrorPurchaseFragmentArgs {
            bundle.setClassLoader(ShopErrorPurchaseFragmentArgs::class.java.classLoader)
            @Suppress("NAME_SHADOWING") val errorMessage : String?
            if (bundle.containsKey("errorMessage")) {
                errorMessage = bundle.getString("errorMessage")
            } else {
                throw IllegalArgumentException("Required argument \"errorMessage\" is missing and does not have an android:defaultValue")
            }
            return ShopErrorPurchaseFragmentArgs(errorMessage)
        }
    }
}
