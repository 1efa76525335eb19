/*
 * Given an ActionEvent, replaces any open dialog on the cart fragment with a discard-changes
 * dialog offering close, discard and cancel buttons. The event's action is bound to the discard
 * button, and the new dialog is kept in the fragment's alertDialog field.
 */
package app.shop.cart

import app.dialog.ActionClickListener
import events.ActionEvent
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.fragment.shop.cart.ShopCartFragment
import se.velrivik.pitch.utils.DialogDismissClickListener

internal class DiscardChangesDialogHandler(val cartFragment :ShopCartFragment) : Lambda<Unit>(1), Function1<ActionEvent, Unit> {
    override fun invoke(actionEvent :ActionEvent) {
        val action = actionEvent.action
        val title = cartFragment.getString(R.string.shop_cart_discard_changes_title)
        val message = cartFragment.getString(R.string.shop_cart_discard_changes_text)
        // Dismissing first keeps only one dialog showing. Without a context the field is left null
        // and no dialog appears.
        cartFragment.alertDialog?.dismiss()
        val context = cartFragment.context
        cartFragment.alertDialog = if (context == null) {
            null
        } else {
            MaterialAlertDialogBuilder(context).apply {
                setTitle(title)
                setMessage(message)
                setPositiveButton(context.getString(R.string.close), DialogDismissClickListener)
                // the discard action runs only from its own button
                setNeutralButton(R.string.discard, ActionClickListener(action))
                setNegativeButton(R.string.cancel, CancelClickListener)
            }.show()
        }
    }
}
