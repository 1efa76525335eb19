/*
 * Opens the global add-to-cart destination for a tapped wardrobe item, passing the item and null
 * for the four other arguments; the clicked view is not used.
 */
package se.velrivik.pitch.ui.fragment.profile

import androidx.navigation.fragment.findNavController

import android.view.View
import app.navigation.directions.ActionGlobalWardrobeItemAddToCart
import se.velrivik.pitch.model.entities.response.shop.WardrobeItem
import se.velrivik.pitch.utils.navigateTo

class WardrobeItemClickHandler(private val fragment: ProfileFragment) : Function2<View, WardrobeItem, Unit> {
    override fun invoke(view: View, item: WardrobeItem) {
        fragment.findNavController().navigateTo(ActionGlobalWardrobeItemAddToCart(item, null, null, null, null))
    }
}
