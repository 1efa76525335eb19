/*
 * Runs when a product list is shown: resets the grid scroll, resolves the current category's name
 * and id, then logs a Firebase view-item-list event and tracks a per-category event. Both lookups
 * follow one rule: nothing when selectedIndex is null, the selected category itself when it is -1,
 * and otherwise the productList entry whose id equals selectedIndex. With no selected category or
 * no matching entry, neither event is sent.
 */
package se.velrivik.pitch.ui.fragment.shop

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import analytics.AnalyticsContextHolder
import se.velrivik.pitch.model.entities.response.shop.ProductInfo
import shopanalytics.CategoryViewEvent9243
import shopanalytics.CategoryViewEvent9244
import shopanalytics.CategoryViewEvent9245
import shopanalytics.CategoryViewEvent9246
import shopanalytics.CategoryViewEvent9247
import shopanalytics.CategoryViewEvent9248
import shopanalytics.CategoryViewEvent9249
import shopanalytics.CategoryViewEvent9251
import shopanalytics.OtherCategoryViewEvent

class ViewItemListAnalytics(private val fragment: ShopFragment) : Function1<List<ProductInfo>, Unit> by {
    fragment.resetGridScroll()
    val viewModel = fragment.shopViewModel
    // An index of -1 stands for the selected category itself
    val categoryName = viewModel.selectedCategory.value?.run {
        // For example, selectedIndex 12 with a productList entry of id 12 gives that entry's name;
        // with no such entry the result is null.
        when (val index = viewModel.selectedIndex.value) {
            null -> null
            -1 -> name
            else ->
            viewModel.productList.find {
                it.id == index
            }?.name
        }
    }
    if (categoryName != null) {
        fragment.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST) {
            param(FirebaseAnalytics.Param.ITEM_LIST_NAME, categoryName)
            // Each product's analytics bundle is tagged with the resolved category name before
            // being sent as an item.
            param(FirebaseAnalytics.Param.ITEMS, it.map {
                val params = it.analyticsParams
                params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, categoryName)
                params
            }.toTypedArray())
        }
    }

    val categoryId = fragment.shopViewModel.let { shopViewModel ->
        shopViewModel.selectedCategory.value?.run {
            when (val index = shopViewModel.selectedIndex.value) {
                null -> null
                -1 -> id
                else -> shopViewModel.productList.find { category ->
                    category.id == index
                }?.id
            }
        }
    }

    if (categoryId != null) {
        // Ids without a dedicated event fall back to OtherCategoryViewEvent.
        when (categoryId) {
            9243 -> CategoryViewEvent9243.track(AnalyticsContextHolder.context)
            9244 -> CategoryViewEvent9244.track(AnalyticsContextHolder.context)
            9245 -> CategoryViewEvent9245.track(AnalyticsContextHolder.context)
            9246 -> CategoryViewEvent9246.track(AnalyticsContextHolder.context)
            9247 -> CategoryViewEvent9247.track(AnalyticsContextHolder.context)
            9248 -> CategoryViewEvent9248.track(AnalyticsContextHolder.context)
            9249 -> CategoryViewEvent9249.track(AnalyticsContextHolder.context)
            9251 -> CategoryViewEvent9251.track(AnalyticsContextHolder.context)
            else -> OtherCategoryViewEvent.track(AnalyticsContextHolder.context)
        }
    }
}
