/*
 * Shows a snackbar on the cart's app bar that reflects network state. Each event builds a styled
 * snackbar, stores it on the fragment, attaches a CartSnackbarCallback and shows it. An available
 * event shows a connected message, an idle event shows a trying-to-connect message that stays up,
 * and a lost event shows a no-connection message with a retry action. Any other NetworkEvent type
 * throws.
 */
package app.shop.cart

import android.R
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.databinding.ShopCartBinding
import app.network2.NetworkAvailableEvent
import app.network2.NetworkEvent
import app.network2.NetworkIdleEvent
import app.network2.NetworkLostEvent
import app.ui.elements.SheetClickListener
import app.ui.snackbar.SnackbarHelper
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.SnackbarContentLayout
import se.velrivik.pitch.kbfc.R as KbfcR
import se.velrivik.pitch.ui.fragment.shop.cart.ShopCartFragment

class ShopCartSnackbarHandler(
        val fragment: ShopCartFragment,
        val binding: ShopCartBinding
) : (NetworkEvent) -> Unit {
    override fun invoke(event: NetworkEvent) {
        val snackbar =
                if (event is NetworkAvailableEvent) {
                    // Connected message on the success background; it hides itself after
                    // LENGTH_LONG.
                    SnackbarHelper.makeSnackbar(
                            binding.appBar,
                            binding.appBar.context.resources.getString(KbfcR.string.connected),
                            ContextCompat.getColor(
                                    binding.appBar.context, KbfcR.color.snackbar_success_background
                            ),
                            ContextCompat.getColor(binding.appBar.context, R.color.white),
                            BaseTransientBottomBar.LENGTH_LONG
                    )
                } else if (event is NetworkIdleEvent) {
                    // Uses LENGTH_INDEFINITE, so this message stays until it is dismissed or a
                    // later event's snackbar replaces it.
                    SnackbarHelper.makeSnackbar(
                            binding.appBar,
                            binding.appBar.context.resources.getString(KbfcR.string.trying_to_connect),
                            ContextCompat.getColor(
                                    binding.appBar.context, KbfcR.color.snackbar_default_background
                            ),
                            ContextCompat.getColor(binding.appBar.context, R.color.white),
                            BaseTransientBottomBar.LENGTH_INDEFINITE
                    )
                } else if (event is NetworkLostEvent) {
                    // The retry callback is carried by the event and is wrapped in
                    // SheetClickListener for the action button.
                    val action = event.onRetryAction
                    val backgroundColor =
                            ContextCompat.getColor(
                                    binding.appBar.context, KbfcR.color.snackbar_default_background
                            )
                    // White is reused below for the action text, so the message and the retry
                    // label match.
                    val textColor = ContextCompat.getColor(binding.appBar.context, R.color.white)
                    val snackbar = SnackbarHelper.makeSnackbar(
                            binding.appBar,
                            binding.appBar.context.resources.getString(KbfcR.string.no_internet_connection),
                            backgroundColor,
                            textColor,
                            BaseTransientBottomBar.LENGTH_LONG
                    )

                    // Reaches the action view on the assumption that the snackbar view's first
                    // child is a SnackbarContentLayout; any other layout makes this cast throw.
                    val acvActionSnackbarText = ((snackbar.view as ViewGroup).getChildAt(0)
                            as SnackbarContentLayout).actionView
                    // setAction shows the action view with the retry label; the explicit text
                    // color is applied right after it.
                    snackbar.setAction(KbfcR.string.retry, SheetClickListener(action))
                    acvActionSnackbarText.setTextColor(textColor)
                    snackbar
                } else {
                    // Any NetworkEvent subtype other than these three ends up here, so adding a
                    // subtype needs a new branch.
                    throw NoWhenBranchMatchedException()
                }

        // Each event replaces the fragment's reference, so the fragment always points at the most
        // recent snackbar.
        fragment.snackbar = snackbar
        // The callback is added before show, so it is registered before the snackbar's show and
        // dismiss events can fire.
        fragment.snackbar?.let { snackbar ->
            snackbar.addCallback(CartSnackbarCallback(fragment))
        }
        fragment.snackbar?.show()
    }
}
