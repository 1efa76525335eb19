package se.velrivik.pitch.ui.fragment.shop

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.FlavorConfig

object ShopHelper {
    /**
     * Opens the web shop at the product [productId]: its page under the flavour's shop address
     * (`p/<id>`, as the products' urls read), in the web shop's page screen.
     */
    fun openWeb(activity: Activity, productId: String) {
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(
            R.id.shopWebView,
            bundleOf("url" to FlavorConfig.instance.config.shopUrl() + "p/" + productId)
        )
    }
}
