/*
 * Given 3-D Secure info, opens Payment3DSecureActivity with that info as an extra and registers a
 * result callback through the cart fragment.
 */
package app.shop.cart

import android.content.Intent
import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.response.shop.Secure3DInfo
import se.velrivik.pitch.ui.activity.Payment3DSecureActivity
import se.velrivik.pitch.ui.fragment.shop.cart.ShopCartFragment

internal class Secure3DInfoLauncher(val cartFragment :ShopCartFragment) : Lambda<Unit>(1), Function1<Secure3DInfo?, Unit> {
    override fun invoke(secure3DInfo :Secure3DInfo?) {
        // Nothing starts when the info is null, or, below, when the fragment has no activity.
        secure3DInfo
            ?: return

        val activity = cartFragment.activity
        val intent = activity?.let {
            Intent(it, Payment3DSecureActivity::class.java).apply { putExtra("3D_info", secure3DInfo) }
        }
            ?: return

        cartFragment.startActivityForResultWithCallback(1000, intent, PaymentResultAction(cartFragment))
    }
}
