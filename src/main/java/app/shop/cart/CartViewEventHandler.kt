/*
 * Records a checkout view: sets an analytics property named after the view to "ShopCartFragment",
 * then tracks the view.
 */
package app.shop.cart

import analytics.AnalyticsContextHolder
import matchview.MatchViewType.CheckoutView

object CartViewEventHandler : Function1<CheckoutView, Unit> {
    override fun invoke(view: CheckoutView) {
        AnalyticsContextHolder.context.apply {
            setProperty(view.name, "ShopCartFragment")
            view.track(this)
        }
    }
}
