package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import app.databinding.CommonItemBinding
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.BindingFragment
import app.binding2.DialogDismissListener

/**
 * Callbacks are held as constructor properties. The layout is bound through BindingFragment under
 * variable id 51.
 */
class ConfirmDialogFragment(
	val titleResId: Int? = null,
	val messageResId: Int,
	val iconRes: Int? = null,
	val onPositive: ((DialogInterface) -> Unit)? = null,
	val onNegative: ((DialogInterface) -> Unit)? = null
) : BindingFragment<CommonItemBinding>(R.layout.layout_alert_dialog) {

	/** The label of the dialog's extra button; null hides the button. */
	@JvmField var buttonTextResId: Int? = null

	// Data binding variable id under which the fragment is bound to its layout
	override fun getInstanceVariableId(): Int = 51

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		return super.onCreateDialog(savedInstanceState).apply {
			// Set on the dialog the superclass creates, so every way of dismissing it reaches
			// DialogDismissListener.
			setOnDismissListener(DialogDismissListener(this@ConfirmDialogFragment))
		}
	}

	override fun getTheme(): Int {
		return R.style.RoundedCornersDialog
	}

	companion object {
		const val NO_FLAGS = 0
	}
}
