/*
 * Opens the current flavor's terms-of-use URL in DocumentViewerActivity; nothing happens while the
 * fragment has no context, such as after detaching. The Setting argument is ignored.
 */
package app.profile.bindings

import se.velrivik.pitch.model.entities.Setting
import se.velrivik.pitch.ui.activity.DocumentViewerActivity
import se.velrivik.pitch.ui.fragment.profile.SettingsFragment
import se.velrivik.pitch.utils.KbfcFlavorConfig

class TermsOfUseHandler(private val fragment: SettingsFragment) : Function1<Setting, Unit> {
    override fun invoke(it: Setting) {
        fragment.context?.let { context ->
            DocumentViewerActivity.start(
                context,
                KbfcFlavorConfig.currentFlavor().termsOfUseUrl()
            )
        }
    }

}
