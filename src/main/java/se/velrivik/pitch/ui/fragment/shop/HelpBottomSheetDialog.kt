/*
 * Shows a bottom sheet with the actions layout in the bottom sheet dialog style, and wires its
 * confirm, dismiss and cancel handlers to this dialog.
 */
package se.velrivik.pitch.ui.fragment.shop

import android.content.Context
import android.view.LayoutInflater
import app.databinding.DialogActionsBinding
import ui.click.FragmentClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.elements.DispatchingClickListener
import app.ui.elements.SheetClickListener
import se.velrivik.pitch.kbfc.R

class HelpBottomSheetDialog(context: Context) : BottomSheetDialog(context, R.style.AppTheme_BottomSheet_Dialog) {

    init {
        val binding = DialogActionsBinding.inflate(LayoutInflater.from(context))
        binding.confirmClickListener = DispatchingClickListener(this)
        binding.dismissClickListener = SheetClickListener(this)
        binding.cancelClickListener = FragmentClickListener(this)
        // The layout also receives the dialog itself, so its bindings can reach the sheet
        // directly.
        binding.dialog = this
        setContentView(binding.root)
    }
}
