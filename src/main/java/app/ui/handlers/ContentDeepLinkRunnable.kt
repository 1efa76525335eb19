package app.ui.handlers

import android.net.Uri
import app.navigation.directions.ActionGlobalGoPremium
import app.navigation.directions.ActionGlobalToVideoDetails
import app.viewmodel2.AppSessionViewModel
import se.velrivik.pitch.model.entities.response.Type
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.utils.navigateSafe

/**
 * Second step of a content link, once MainActivity has switched to the link's section: opens the
 * content itself through the navigation graph's deep link for it (`forzafc://<type>/<id>`, the
 * api variant as a query parameter). A live stream opens on the video screen as a live stream, as
 * the feed opens it. The section stays shown when the graph has no such link.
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
        } else if (uri.authority == Type.LIVESTREAM.name || uri.authority == Type.HORIZONTAL_LIVE.name) {
            uri.pathSegments.firstOrNull()?.toLongOrNull()?.let {
                navController.navigateSafe(ActionGlobalToVideoDetails(it, true, false, uri.getBooleanQueryParameter("isLive", false)))
            }
        } else if (navController.graph.hasDeepLink(link)) {
            navController.navigate(link)
        }
        activity.contentNavigationEnabled = true
    }
}
