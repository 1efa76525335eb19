/*
 * Lists the pages of the subscription pager, each tied to a card slot with image, title and
 * subtitle resources. ITEMS keeps only the entries whose slot appears in the flavor's configured
 * card slots, in declaration order.
 */
package se.velrivik.pitch.model.entities.billing

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.config.CardSlot
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.FlavorConfig

enum class SubscriptionPagerItem(private val page: CardSlot, @DrawableRes val imgResId: Int, @StringRes val titleResId: Int, @StringRes val subtitleResId: Int) {
    /**
     * Carries zero for all three resources, so no image or text resource exists for this page.
     */
    CARD_ITEM(CardSlot.CARD, 0, 0, 0),
    P1(CardSlot.P1, R.drawable.subscription1, R.string.premium_title_1, R.string.premium_subtitle_1),
    P2(CardSlot.P2, R.drawable.subscription2, R.string.premium_title_2, R.string.premium_subtitle_2),
    P3(CardSlot.P3, R.drawable.subscription3, R.string.premium_title_3, R.string.premium_subtitle_3),
    P4(CardSlot.P4, R.drawable.subscription4, R.string.premium_title_4, R.string.premium_subtitle_4);

    companion object {
        /**
         * A getter, so the list is recomputed on every read and follows the current subscription
         * settings.
         */
        val ITEMS: List<SubscriptionPagerItem> get() = values()
            .filter{ FlavorConfig.instance.subscriptionSettings().cardSlots.contains(it.page) }
    }
}
