package app.shop.cart

import analytics.AnalyticsContextHolder
import matchview.MatchViewType.CheckoutView

object CartViewEventHandler : Function1<CheckoutView, Unit> {
    override fun invoke(p1: CheckoutView) {
        AnalyticsContextHolder.context.apply {
            // Stores the screen name under the event's name, then lets the event write its own
            // properties into the same context.
            setProperty(p1.name, "ShopCartFragment")
            p1.track(this)
        }
    }
}
