/*
 * Turns a view click into a call to the stored listener with the clicked view and the item cast to
 * SubscriptionPagerItem.
 */
package app.binding2

import android.view.View
import se.velrivik.pitch.model.entities.billing.SubscriptionPagerItem

class ItemClickListener(
    private val listener: (View, SubscriptionPagerItem) -> Unit,
    private val item: Any?
) : View.OnClickListener {

    override fun onClick(v: View) = listener(v, item as SubscriptionPagerItem)
}
