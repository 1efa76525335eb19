/*
 * Tab predicate that is true only for tabs whose ShopCategory value has id -3.
 */
package se.velrivik.pitch.ui.fragment.shop

import se.velrivik.pitch.model.entities.response.shop.ShopCategory
import se.velrivik.pitch.utils.TabItem

object ShopCategoryFilter : (TabItem<*>) -> Boolean {
  override fun invoke(tabItem: TabItem<*>) = (tabItem.value as ShopCategory).id == -3
}
