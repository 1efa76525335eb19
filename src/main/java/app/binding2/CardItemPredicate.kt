/*
 * Matches only the CARD_ITEM pager entry, compared by reference identity rather than equals.
 */
package app.binding2

import se.velrivik.pitch.model.entities.billing.SubscriptionPagerItem

object CardItemPredicate : (SubscriptionPagerItem) -> Boolean {
    override fun invoke(item: SubscriptionPagerItem): Boolean {
        return item === SubscriptionPagerItem.CARD_ITEM
    }
}
