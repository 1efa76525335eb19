/*
 * Navigates from a wardrobe item to one of two destinations: promotion items open shop item
 * details keyed by product id, and all other items open the profile-to-wardrobe destination keyed
 * by order item id.
 */
package se.velrivik.pitch.ui.fragment.profile

import androidx.navigation.fragment.findNavController

import app.profile.bindings.ActionProfileToMyWardrobe
import app.navigation.directions.ActionGlobalToShopItemDetails
import se.velrivik.pitch.model.entities.response.shop.WardrobeItem
import se.velrivik.pitch.utils.navigateTo

class WardrobeItemNavigator(private val fragment: ProfileFragment) : Function1<WardrobeItem, Unit> {
    override fun invoke(item: WardrobeItem) {
        // Only this check picks the destination, so an item's ids are never used to choose it.
        if (item.isPromotionItem()) {
            fragment.findNavController().navigateTo(ActionGlobalToShopItemDetails(item.productId))
        } else {
            fragment.findNavController().navigateTo(ActionProfileToMyWardrobe(item.orderItemId))

        }
    }
}
