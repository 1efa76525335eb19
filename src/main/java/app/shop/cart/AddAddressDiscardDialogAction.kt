/*
 * Shows a discard-changes dialog for the add-address screen when an action event arrives, and uses
 * the event's action as the discard callback.
 */
package app.shop.cart

import app.mailverification.DiscardClickListener
import events.ActionEvent
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.fragment.shop.cart.ShopAddAddressFragment
import se.velrivik.pitch.utils.DialogDismissClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class AddAddressDiscardDialogAction(
    private val fragment: ShopAddAddressFragment
) : (ActionEvent) -> Unit {
    override fun invoke(event: ActionEvent) {
        val onDiscard = event.action
        displayDiscardDialog(fragment.getString(R.string.shop_cart_discard_changes_title), fragment.getString(R.string.shop_cart_discard_changes_text), onDiscard)
    }

    private fun displayDiscardDialog(title: String?, text: String?, onDiscard: () -> Unit) {
        // Any dialog the fragment already holds is dismissed and replaced. Without a context, the
        // field becomes null.
        fragment.dialog?.dismiss()
        fragment.dialog = fragment.context?.let { context ->
            MaterialAlertDialogBuilder(context).apply {
                if (title != null) setTitle(title)
                if (text != null) setMessage(text)
                setPositiveButton(context.getString(R.string.close), DialogDismissClickListener)
                // Only the neutral Discard button runs onDiscard. Close and Cancel use their own
                // listeners.
                setNeutralButton(R.string.discard, DiscardClickListener(onDiscard))
                setNegativeButton(R.string.cancel, CancelClickListener)
            }.show()
        }
    }
}
