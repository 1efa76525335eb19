/*
 * Builds a Material Snackbar with a no-wifi icon before its text, the given background tint and
 * text colour. It moves the snackbar to the top of its parent, just below the anchor view. The
 * snackbar is returned without being shown, so the caller must call show().
 */
package app.ui.snackbar

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.updateMarginsRelative
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import io.intercom.android.R

object SnackbarHelper {
    fun makeSnackbar(
        anchorView: View,
        message: String,
        bgColor: Int,
        textColor: Int,
        duration: Int
    ): Snackbar {
        val snackbar = Snackbar.make(anchorView, message, duration)
        // R here is the imported Intercom R class, while the app's own icon and dimension are
        // referenced by their full package.
        snackbar.view.findViewById<TextView>(R.id.snackbar_text).let {
            val newDrawable: Drawable? = AppCompatResources.getDrawable(
                snackbar.context,
                se.velrivik.pitch.kbfc.R.drawable.ic_no_wifi
            )
            // Uses the relative start slot, so the icon sits before the text in both left-to-right
            // and right-to-left layouts, drawn at its intrinsic size.
            it.setCompoundDrawablesRelativeWithIntrinsicBounds(newDrawable, null, null, null)
            it.compoundDrawablePadding =
                snackbar.context.resources.getDimensionPixelOffset(se.velrivik.pitch.kbfc.R.dimen.snackbar_icon_space)
        }
        snackbar.view.backgroundTintList = ColorStateList.valueOf(bgColor)
        ((snackbar.view as android.view.ViewGroup).getChildAt(0) as SnackbarContentLayout).messageView.setTextColor(textColor)
        val lp = snackbar.view.layoutParams
        // Gravity is changed only for Coordinator and Frame layout params. Other parents keep
        // their gravity but still get the top margin.
        when {
            lp is CoordinatorLayout.LayoutParams -> {
                lp.gravity = Gravity.TOP
            }
            lp is FrameLayout.LayoutParams -> {
                lp.gravity = Gravity.TOP
            }
        }
        with (lp as MarginLayoutParams) {
            // Places the snackbar right below the anchor view
            updateMarginsRelative(
                top = anchorView.top + anchorView.measuredHeight + ((snackbar.view.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
            )
        }
        // Reassigning the params makes the view request a new layout that uses the changed gravity
        // and margin.
        snackbar.view.layoutParams = lp
        snackbar.view.invalidate()

        return snackbar
    }
}
