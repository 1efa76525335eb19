/*
 * Shows a dialog with the fragment_mail_confirmed layout and the RoundedCornersDialog theme,
 * stretched to the full screen width and only as tall as its content.
 */
package se.velrivik.pitch.ui.fragment.settings

import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import app.databinding.CommonItemBinding
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.BindingFragment

class MailConfirmedFragment : BindingFragment<CommonItemBinding>(
    R.layout.fragment_mail_confirmed
) {

    override fun getInstanceVariableId(): Int = 51

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            if (window != null) {
                show()
                WindowManager.LayoutParams().apply {
                    // Copies the current window attributes so that only the width and height
                    // change when they are written back below.
                    copyFrom(window!!.attributes)
                    width = WindowManager.LayoutParams.MATCH_PARENT
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                    window!!.attributes = this
                }
            }
        }

    override fun getTheme(): Int = R.style.RoundedCornersDialog
}
