/*
 * Click listener that passes the clicked view and its stored item, cast to SubscriptionPagerItem,
 * to the given callback.
 */
package app.binding2

import android.view.View
import se.velrivik.pitch.model.entities.billing.SubscriptionPagerItem

class SubscriptionClickListener(private val listener: (View, SubscriptionPagerItem) -> Unit, private val item: Any?) : View.OnClickListener {

    override fun onClick(view: View) {
        // The cast throws if the stored item is not a SubscriptionPagerItem.
        listener.invoke(view, item as SubscriptionPagerItem)
    }

}
