/*
 * Packs the arguments of one global navigation action into a Bundle, so the navigation library can
 * hand them to the destination reached through R.id.action_global_wardrobeItem_addToCart. The data
 * class holds the five values. getArguments writes each value under its property name and chooses
 * putParcelable or putSerializable by checking at run time which interface the declared class
 * implements.
 */
package app.navigation.directions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.response.shop.Product
import se.velrivik.pitch.model.entities.response.shop.ProductInfo
import se.velrivik.pitch.model.entities.response.shop.StickerInfo
import se.velrivik.pitch.model.entities.response.shop.WardrobeItem
import se.velrivik.pitch.ui.fragment.shop.AddToCartCallback

data class ActionGlobalWardrobeItemAddToCart(
        val wardrobeItem: WardrobeItem,
        val product: Product?,
        val productInfo: ProductInfo?,
        val selectedStickers: Array<StickerInfo>?,
        val onItemAddedToCartCallback: AddToCartCallback?
) : NavDirections {

    override fun getActionId() = R.id.action_global_wardrobeItem_addToCart

    override fun getArguments(): Bundle {
        val bundle = Bundle()
        // wardrobeItem is required. If WardrobeItem is neither Parcelable nor Serializable, the
        // method throws UnsupportedOperationException and returns no Bundle.
        if (Parcelable::class.java.isAssignableFrom(WardrobeItem::class.java)) {
            bundle.putParcelable("wardrobeItem", this.wardrobeItem as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(WardrobeItem::class.java)) {
                throw UnsupportedOperationException(WardrobeItem::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            }
            bundle.putSerializable("wardrobeItem", this.wardrobeItem as Serializable)
        }
        // The nullable values are handled more loosely: a null is still written under its key. If
        // the class implements neither interface, the key is left out of the Bundle and no error
        // is raised.
        if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
            bundle.putParcelable("product", this.product as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
            bundle.putSerializable("product", this.product as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(ProductInfo::class.java)) {
            bundle.putParcelable("productInfo", this.productInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ProductInfo::class.java)) {
            bundle.putSerializable("productInfo", this.productInfo as Serializable?)
        }
        // There is no type check here because putParcelableArray takes the array as it is. A null
        // array is stored as null under the key.
        bundle.putParcelableArray("selectedStickers", this.selectedStickers)
        if (Parcelable::class.java.isAssignableFrom(AddToCartCallback::class.java)) {
            bundle.putParcelable("onItemAddedToCartCallback", this.onItemAddedToCartCallback as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AddToCartCallback::class.java)) {
            bundle.putSerializable("onItemAddedToCartCallback", this.onItemAddedToCartCallback as Serializable?)
        }
        return bundle
    }
}
