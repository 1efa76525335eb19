/*
 * Makes a loyalty bottom sheet fill the screen when it is shown. It finds the sheet's container
 * view, stretches both the dialog window and that container to full height, then sets the sheet's
 * behavior to expanded so it opens fully instead of at a partial peek.
 */
package app.loyalty

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.intercom.android.R
import se.velrivik.pitch.utils.setHeight

class BottomSheetShowListener(
    val fragment: LoyaltyBottomSheetFragment
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        fragment.apply {
            // Throws ClassCastException if this listener is attached to any dialog other than a
            // BottomSheetDialog.
            val bottomSheetDialog = di as BottomSheetDialog
            val sheetDelegate = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val bottomSheetBehavior = BottomSheetBehavior.from(sheetDelegate)
            bottomSheetDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            sheetDelegate.setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
