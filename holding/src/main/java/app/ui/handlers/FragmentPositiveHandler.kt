package app.ui.handlers

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment
import se.velrivik.pitch.ui.fragment.ArticleDetailsFragment
import se.velrivik.pitch.ui.fragment.ManageArticleFragment
import android.os.Build
import loyalty.LogoutAction
import se.velrivik.pitch.ui.fragment.auth.biometric.EnableBiometricFragment
import se.velrivik.pitch.ui.fragment.profile.SettingsFragment

/**
 * The positive button of a fragment's confirmation dialog; what it does depends on the fragment:
 * the article screen deletes its article, the article editor opens the app's system settings so a
 * permission refused for good can be granted there.
 */
class FragmentPositiveHandler private constructor(
    private val kind: Int,
    private val fragment: Fragment
) : DialogInterface.OnClickListener {

    constructor(fragment: ArticleDetailsFragment) : this(0, fragment)

    constructor(fragment: ManageArticleFragment) : this(1, fragment)

    /** Biometric set-up: no fingerprint is enrolled yet, so the system's enrolment screen opens. */
    constructor(fragment: EnableBiometricFragment) : this(2, fragment)

    /** Settings: the log-out is confirmed. */
    constructor(fragment: SettingsFragment) : this(3, fragment)

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> (fragment as ArticleDetailsFragment).viewModel.deleteArticle()
            2 -> fragment.context?.let { context ->
                val action = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Settings.ACTION_BIOMETRIC_ENROLL else Settings.ACTION_SECURITY_SETTINGS
                context.startActivity(Intent(action).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            3 -> LogoutAction((fragment as SettingsFragment).settingsViewModel).invoke()
            else -> fragment.context?.let { context ->
                context.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }
    }
}
