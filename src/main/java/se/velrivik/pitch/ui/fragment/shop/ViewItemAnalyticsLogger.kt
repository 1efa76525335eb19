/*
 * Logs one product view to two analytics paths. First comes a Firebase VIEW_ITEM event with the
 * list price, currency and the product's analytics items. Then a ProductView event sets the
 * current screen and is tracked through the shared analytics context.
 */
package se.velrivik.pitch.ui.fragment.shop

import analytics.AnalyticsContextHolder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import matchview.MatchViewType
import se.velrivik.pitch.model.entities.response.shop.Product
import se.velrivik.pitch.utils.KbfcFlavorConfig

class ViewItemAnalyticsLogger(private val fragment: ShopItemDetailsFragment) : (Product) -> Unit {
  override fun invoke(product: Product) {
    fragment.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM) {
      param(FirebaseAnalytics.Param.VALUE, product.listPrice)
      // Both events take the currency code from the flavor config, so they report the same
      // currency.
      param(FirebaseAnalytics.Param.CURRENCY, KbfcFlavorConfig.currency().code())
      param(FirebaseAnalytics.Param.ITEMS, arrayOf(product.analyticsParams))
    }
    val viewEvent = MatchViewType.ProductView(
        product.name,
        product.brand,
        product.listPrice,
        KbfcFlavorConfig.currency().code()
    )
    // Uses the event's name as screen name and a fixed screen class, and runs before track is
    // called.
    AnalyticsContextHolder.context.setCurrentScreen(viewEvent.name, "ShopItemDetailsFragment")
    viewEvent.track(AnalyticsContextHolder.context)
  }
}
