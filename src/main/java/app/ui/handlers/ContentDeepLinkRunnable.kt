package app.ui.handlers

import android.net.Uri
import app.navigation.directions.ActionGlobalGoPremium
import app.viewmodel2.AppSessionViewModel
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.utils.navigateSafe

/**
 * Second step of a content link, once MainActivity has switched to the link's section: opens the
 * content itself through the navigation graph's deep link for it (`forzafc://<type>/<id>`, the
 * api variant as a query parameter). The section stays shown when the graph has no such link.
 * Premium content the user may not open ([AppSessionViewModel.Deeplink.isAllowed]) opens the paywall
 * instead.
 */
class ContentDeepLinkRunnable(
    private val activity: MainActivity,
    private val request: AppSessionViewModel.Deeplink,
    private val uri: Uri,
    private val queryParams: Map<String, String>
) : Runnable {
    override fun run() {
        val link = uri.buildUpon().apply {
            queryParams.forEach { (key, value) -> appendQueryParameter(key, value) }
        }.build()
        val navController = activity.findNavController()
        if (!request.isAllowed) {
            navController.navigateSafe(ActionGlobalGoPremium())
        } else if (navController.graph.hasDeepLink(link)) {
            navController.navigate(link)
        }
        activity.contentNavigationEnabled = true
    }
}
