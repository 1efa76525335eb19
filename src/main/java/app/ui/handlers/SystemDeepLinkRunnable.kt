package app.ui.handlers

import android.net.Uri
import app.viewmodel2.AppSessionViewModel
import se.velrivik.pitch.ui.activity.MainActivity

/**
 * Second step of a system link: hands the link to the navigation graph when one of its
 * destinations declares it.
 */
class SystemDeepLinkRunnable(
    private val activity: MainActivity,
    private val request: AppSessionViewModel.Deeplink,
    private val uri: Uri
) : Runnable {
    override fun run() {
        val navController = activity.findNavController()
        if (navController.graph.hasDeepLink(uri)) {
            navController.navigate(uri)
        }
    }
}
