/*
 * Predicate that keeps every subscription pager item except the card item.
 */
package app.binding2

import se.velrivik.pitch.model.entities.billing.SubscriptionPagerItem

object NotCardItemFilter: (SubscriptionPagerItem) -> Boolean {
    override fun invoke(item: SubscriptionPagerItem): Boolean = item != SubscriptionPagerItem.CARD_ITEM
}
