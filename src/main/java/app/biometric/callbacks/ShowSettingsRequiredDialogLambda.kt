/*
 * Callback that builds and shows a Material alert dialog saying biometric settings are required.
 * The dialog has three buttons. The neutral close button is wired to DialogDismissClickListener.
 * The positive and negative buttons pass the fragment to FragmentPositiveHandler and
 * FragmentNegativeHandler.
 */
package app.biometric.callbacks

import app.ui.handlers.FragmentNegativeHandler
import app.ui.handlers.FragmentPositiveHandler
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.fragment.auth.biometric.EnableBiometricFragment
import se.velrivik.pitch.utils.DialogDismissClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class ShowSettingsRequiredDialogLambda(private val fragment: EnableBiometricFragment) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        // Returns without showing a dialog when the fragment has no context, because the strings
        // and the builder both need one.
        val context = fragment.context ?: return
        val title = context.getString(R.string.biometric_settings_required_title)
        val message = context.getString(R.string.biometric_settings_required_message)
        val closeButtonTitle = context.getString(R.string.close)
        val builder = MaterialAlertDialogBuilder(context)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setNeutralButton(closeButtonTitle ?: context.getString(R.string.close), DialogDismissClickListener)
        builder.setPositiveButton(R.string.biometric_settings_required_positive_button, FragmentPositiveHandler(fragment))
        builder.setNegativeButton(R.string.biometric_settings_required_negative_button, FragmentNegativeHandler(fragment))
        builder.show()
    }
}
