/*
 * Styles a bottom sheet dialog when it appears: it clears the sheet's background, sizes the sheet
 * to the screen height of the fragment's activity and opens it fully.
 */
package se.velrivik.pitch.utils

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.intercom.android.R

class BottomSheetShowListener(val fragment: BottomSheetBindingDialogFragment<*>) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        // Assumes a BottomSheetDialog whose design_bottom_sheet view is a FrameLayout; otherwise
        // these casts throw.
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        bottomSheet.setBackgroundColor(Color.TRANSPARENT)

        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)

        val layoutParams = bottomSheet.layoutParams
        // Null when the fragment has no activity, and then the sheet keeps its height.
        val screenHeight = fragment.activity?.let { screenHeightPx(it) }
        if (layoutParams != null && screenHeight != null)
            layoutParams.height = screenHeight
        bottomSheet.layoutParams = layoutParams
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
