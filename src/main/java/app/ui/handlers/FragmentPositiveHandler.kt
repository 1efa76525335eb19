package app.ui.handlers

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment
import se.velrivik.pitch.ui.fragment.ArticleDetailsFragment
import se.velrivik.pitch.ui.fragment.ManageArticleFragment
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

    /** Biometrics without an enrolled finger: opens the security settings to enrol one. */
    constructor(fragment: EnableBiometricFragment) : this(2, fragment)

    /** The log-out confirmation: logs the user out (the session ends, the app restarts). */
    constructor(fragment: SettingsFragment) : this(3, fragment)

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> (fragment as ArticleDetailsFragment).viewModel.deleteArticle()
            2 -> fragment.context?.startActivity(
                Intent(Settings.ACTION_SECURITY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            3 -> (fragment as SettingsFragment).settingsViewModel.logout()
            else -> fragment.context?.let { context ->
                context.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }
    }
}
