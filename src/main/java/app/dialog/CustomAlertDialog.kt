package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * A plain alert: optional title, a message and one button that closes it. The texts are kept in
 * the arguments, so a recreated dialog shows them again.
 */
class CustomAlertDialog() : DialogFragment() {

    constructor(@StringRes title: Int?, @StringRes message: Int, @StringRes button: Int) : this() {
        arguments = bundleOf(ARG_TITLE to (title ?: 0), ARG_MESSAGE to message, ARG_BUTTON to button)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        return AlertDialog.Builder(requireContext()).apply {
            args.getInt(ARG_TITLE).takeIf { it != 0 }?.let { setTitle(it) }
            setMessage(args.getInt(ARG_MESSAGE))
            setPositiveButton(args.getInt(ARG_BUTTON)) { dialog, _ -> dialog.dismiss() }
        }.create()
    }

    private companion object {
        const val ARG_TITLE = "title"
        const val ARG_MESSAGE = "message"
        const val ARG_BUTTON = "button"
    }
}
