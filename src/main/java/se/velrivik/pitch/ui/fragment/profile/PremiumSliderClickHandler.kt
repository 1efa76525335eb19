/*
 * Routes taps on premium slider items either to a document viewer or to the global go-premium
 * destination, depending on the item position and on whether the flavor config has a document URL.
 */
package se.velrivik.pitch.ui.fragment.profile

import androidx.navigation.fragment.findNavController

import app.navigation.directions.ActionGlobalGoPremium
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView
import se.velrivik.pitch.model.entities.PremiumSliderItem
import se.velrivik.pitch.ui.activity.DocumentViewerActivity
import se.velrivik.pitch.utils.KbfcFlavorConfig
import se.velrivik.pitch.utils.navigateTo

class PremiumSliderClickHandler(private val fragment: ProfileFragment) : Function1<PremiumSliderItem, Unit> {
    override fun invoke(item: PremiumSliderItem) {
        val kbfcFlavorConfig = KbfcFlavorConfig.instance
        // The viewer opens only for position 0 with a non-null documentUrl; position 0 with a null
        // documentUrl, or position 2, goes to the premium screen.
        if (item.position == 0 && kbfcFlavorConfig.documentUrl != null) {
            DocumentViewerActivity.start(fragment.requireContext(), kbfcFlavorConfig.documentUrl!!)
        } else {
            fragment.findNavController().navigateTo(ActionGlobalGoPremium(SubscriptionSourceView.NO_ARGUMENT))
        }
    }
}
