/*
 * Makes a tapped category current by writing its id into the view model's selectedIndex, skipping
 * the write when it already matches so observers are not notified again.
 */
package se.velrivik.pitch.ui.fragment.shop

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.response.shop.ShopCategory

class ShopCategorySelectionHandler(val fragment: ShopFragment) : Lambda<Unit>(1), Function1<ShopCategory, Unit> {
    override fun invoke(category: ShopCategory) {
        with(fragment.shopViewModel) {
            if (selectedIndex.value != category.id) {
                selectedIndex.value = category.id
            }
        }
    }
}
