/*
 * Holds the single required navigation argument, an integer product id, and rebuilds it from a
 * Bundle; equality, hashing and the text form depend on productId alone.
 */
package se.velrivik.pitch.ui.fragment.shop

import android.os.Bundle
import androidx.navigation.NavArgs

class ShopItemDetailsFragmentArgs(
    val productId: Int
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShopItemDetailsFragmentArgs {
            bundle.classLoader = ShopItemDetailsFragmentArgs::class.java.classLoader
            // containsKey is checked first because getInt returns 0 for a missing key, which could
            // not be told apart from a real product id of 0.
            val __keyPresent: Boolean = bundle.containsKey("productId")
            val __value_productId : Int
            if (__keyPresent) {
                __value_productId = bundle.getInt("productId")
            } else {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }
            return ShopItemDetailsFragmentArgs(__value_productId)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so an instance of a subclass is never equal to this one.
        if (other == null || other::class != this::class) return false

        other as ShopItemDetailsFragmentArgs

        if (productId != other.productId) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash is the id itself, for example productId 42 hashes to 42.
        var result = productId
        return result
    }

    override fun toString(): String {
        return "ShopItemDetailsFragmentArgs(productId=$productId)"
    }
}
