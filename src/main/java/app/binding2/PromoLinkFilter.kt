/*
 * Maps a story item to the link it should open. The result is null when there is no item or promo
 * link; otherwise it is the promo link itself or "about:blank".
 */
package app.binding2

import android.net.Uri
import se.velrivik.pitch.model.entities.story.StoryItem
import se.velrivik.pitch.utils.FlavorConfig

object PromoLinkFilter : Function1<StoryItem?, String?> {
    // Promo links pointing at one of the app's own link hosts are replaced with a blank page.
    override fun invoke(item: StoryItem?): String? =
        item?.promoLink?.let {
            // If parsing the link or reading the flavor settings throws, the link counts as valid
            // and is returned unchanged.
            val isInvalid = runCatching {
                val uri = Uri.parse(it)
                val branchSettings = FlavorConfig.instance.flavor.branchSettings
                // The link is replaced when its host is in the alternative domains or equals one
                // of the four app-link hosts.
                uri.host in branchSettings.alternativeLinkDomains || uri.host in listOf(
                    branchSettings.appLink,
                    branchSettings.appLinkAlternative,
                    branchSettings.testAppLink,
                    branchSettings.testAppLinkAlternative
                )
            }.getOrDefault(false)

            if (isInvalid) "about:blank" else it
        }
}
