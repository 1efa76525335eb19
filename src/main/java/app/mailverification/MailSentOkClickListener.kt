package app.mailverification

import android.content.DialogInterface
import se.velrivik.pitch.ui.fragment.settings.MailVerificationFragment

/**
 * OK on the "e-mail sent" dialog: closes the dialog and the verification sheet behind it.
 */
internal class MailSentOkClickListener(
    private val fragment: MailVerificationFragment
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        fragment.dismiss()
    }
}
