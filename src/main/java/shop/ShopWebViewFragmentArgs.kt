/*
 * Holds an optional url navigation argument; equality, hashing and toString depend on url alone.
 */
package shop

import android.os.Bundle
import androidx.navigation.NavArgs

class ShopWebViewFragmentArgs(val url: String? = null) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ShopWebViewFragmentArgs {
            // Sets the bundle's class loader before reading from it.
            bundle.classLoader = ShopWebViewFragmentArgs::class.java.classLoader
            // A missing "url" key gives null, so args read from an empty Bundle equal
            // ShopWebViewFragmentArgs().
            return ShopWebViewFragmentArgs(
                    if (bundle.containsKey("url")) bundle.getString("url") else null
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShopWebViewFragmentArgs) return false

        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        return url?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ShopWebViewFragmentArgs(url=$url)"
    }

}
